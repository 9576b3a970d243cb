package app.account

import app.helpers.LocaleText

/** The features a non-VIP user may use a few times a day (DailyLimiter), with the prompt shown past the limit. */
enum class Feature(private val name0: String, private val name1: String) {
    CentroidAnalyze("单字分析", "單字分析"),
    CentroidMiCount("重心米字格", "重心米字格"),
    SearchFilterCount("单字筛选", "單字篩選");

    fun title(): String = LocaleText.pick(
        "今日${name0}的免费次数已用完，是否开通VIP继续？",
        "今日${name1}的免費次數已用完，是否開通VIP繼續？",
    )

    val key get() = title()
}
