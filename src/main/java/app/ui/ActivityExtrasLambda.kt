package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the activity's default creation extras to a ViewModel lookup.
class ActivityExtrasLambda(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> CreationExtras {
    /**
     * The property is read on every call, so each lookup gets the extras current at that moment;
     * kind is stored but never read here.
     */
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
