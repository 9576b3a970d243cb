package app.drawable2

import androidx.activity.ComponentActivity

/** The back arrow of the dashboard screens' bars (collection 3, HTML page 4, recommendations 5): back. */
class ActivityClickHandler(private val activity: ComponentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.onBackPressedDispatcher.onBackPressed()
}
