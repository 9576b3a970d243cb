/*
 * Persists the last text typed in the jizi module and the last chosen work through preference
 * delegates.
 */
package app.account

/**
 * 集字模块 — 保存上次输入的文本和选择的字帖 */
object JiziPreferences {
    private val lastJiziTextDelegate = StringPreferenceDelegate("lastJiziText")

    /**
     * 保存和读取上次集字输入的文本 */
    var lastJiziText: String by lastJiziTextDelegate

    private val lastPreferredWorkDelegate = LastJiziWorkPreference()

    /**
     * 上次选择的字帖 */
    var lastPreferredWork: Int by lastPreferredWorkDelegate
}
