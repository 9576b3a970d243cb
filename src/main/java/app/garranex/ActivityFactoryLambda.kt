/*
 * Wraps an activity as a function object that returns that activity's default ViewModel factory
 * each time it is called.
 */
package app.garranex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryLambda(private val activity: ComponentActivity) :
  () -> ViewModelProvider.Factory {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
