package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModel 工厂
 * 
 * 为 Activity 提供默认的 ViewModel 工厂
 */
class SpacingKt(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    
    /**
     * Defers to the activity's own default factory rather than supplying a custom one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
