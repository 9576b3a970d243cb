/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's default
 * ViewModelProvider.Factory.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity : ComponentActivity
): () -> ViewModelProvider.Factory
{

    override fun invoke() = activity.defaultViewModelProviderFactory

}
