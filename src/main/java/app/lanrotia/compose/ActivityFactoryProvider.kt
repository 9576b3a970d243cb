/*
 * Wraps an activity as a lambda that returns the activity's default ViewModel factory whenever it
 * is invoked.
 */
package app.lanrotia.compose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
