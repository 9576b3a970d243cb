/*
 * Returns the activity's default ViewModelProvider.Factory, read on each invoke rather than
 * captured at construction.
 */
package app.lanrotia.compose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
