/*
 * Exposes an activity's default ViewModel factory as a zero-argument function.
 */
package app.ui

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
