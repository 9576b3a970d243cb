package app.ui

import app.view.AutoRotationListener
import com.galterel.shufa.MainActivity

/**
 * 根据 kind 返回不同的对象：
 * - 0: 返回 mainActivity 本身
 * - 其他: 返回一个 AutoRotationListener
 */
class TabClickHandler(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {
    
    /**
     * The result is typed Any; callers must cast it according to kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Only kind 0 returns the activity; every other value gets a new listener.
            0 -> activity // 返回 mainActivity
            else -> AutoRotationListener(activity, MainActionHandler(activity, 5))
        }
    }
}
