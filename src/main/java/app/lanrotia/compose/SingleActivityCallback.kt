/*
 * A one-argument callback whose constructor type picks the action: 0 opens the app settings and
 * ignores the argument, while any other type selects a tab.
 */
package app.lanrotia.compose

import com.galterel.shufa.ui.lanrotia.SingleActivity

class SingleActivityCallback(
    private val activity: SingleActivity,
    private val type: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                activity.openAppSettings()
            }
            else -> {
                // A non-Int argument throws ClassCastException here.
                val tabIndex = value as Int
                activity.getState().selectedTab.intValue = tabIndex
            }
        }
    }
}
