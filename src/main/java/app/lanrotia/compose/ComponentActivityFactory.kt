/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModel factory on each call.
 */
package app.lanrotia.compose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 Activity 默认的 ViewModelProvider.Factory。
 */
class ComponentActivityFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun `invoke`(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
