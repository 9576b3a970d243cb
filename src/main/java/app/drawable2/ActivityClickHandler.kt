package app.drawable2

import androidx.activity.ComponentActivity

/**
 * The back arrow of the dashboard screens' bars (collection 3, HTML page 4, recommendations 5): back;
 * the clear icon of an edit box (12): empties its text.
 */
class ActivityClickHandler(private val activity: ComponentActivity?, private val kind: Int, private val onText: ((String) -> Unit)? = null) : () -> Unit {
    constructor(onText: (String) -> Unit, kind: Int) : this(null, kind, onText)

    override fun invoke() = if (kind == 12) onText!!("") else activity!!.onBackPressedDispatcher.onBackPressed()
}
