/*
 * Supplies an activity's default ViewModel factory on demand. Each invoke reads
 * defaultViewModelProviderFactory from the held activity when it is called.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
