/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's default
 * ViewModel factory on each call.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 Activity 默认的 ViewModel 工厂
 */
class ComponentActivityFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
