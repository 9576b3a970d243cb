/*
 * Keeps rating-prompt data, the install time, the last time the prompt was shown, and whether rate
 * was clicked, as delegated preference properties.
 */
package app.account

/**
 * 评价模块 — 追踪安装时间、上次评价展示时间、是否已点击评价 */
object RatePreferences {
    private val installTimeDelegate = InstallTimeDelegate()

    /**
     * 安装时间 */
    var installTime: Long by installTimeDelegate

    private val showRateAppDelegate = StringPreferenceDelegate("showRateApp")

    /**
     * 上次显示评分提醒的记录 */
    var lastShowRateApp: String by showRateAppDelegate

    private val rateClickedDelegate = BooleanPreference("rateClicked", false)

    /**
     * 用户是否已点击过评分按钮 */
    var rateClicked: Boolean by rateClickedDelegate
}
