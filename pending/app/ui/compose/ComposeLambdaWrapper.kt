@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

/**
 * Composable content that picks by [kind] which screen or item to draw for [target],
 * passing [changed] on as the recompose flags (or as the color index for the search result texts).
 */
class ComposeLambdaWrapper(val target: Any?, val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * Secondary form for the search result texts: kind 23 draws the string, and the given int is
     * kept in changed, where branch 23 reads it as the color index.
     */
    constructor(changed: Int, text: String) : this(text, changed, 23)

    /**
     * changedFlags is the flag word the caller passes now; changed is the one captured when this
     * object was built, and the delegating branches forward that captured value.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The unchecked-cast warning comes from the Map.Entry<String, String> cast in branch 24.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Every delegating branch sets bit 0 of the captured flags before updateChangedFlags,
            // forcing the callee to run rather than skip on this call; target must be of the cast
            // type for the kind, or the cast throws ClassCastException.
            0 -> app.ui.compose.articlePage(target as com.galterel.shufa.ui.article.ArticleViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            1 -> app.text.LocaleText.localize(target as android.content.Context, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            2 -> (target as com.galterel.shufa.ui.lanrotia.AllSingleActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            3 -> app.lanrotia.compose.AllSinglesView(target as com.galterel.shufa.ui.lanrotia.AllSingleViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            4 -> app.lanrotia.compose.lanrotiaPage(target as com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            5 -> app.lanrotia.compose.drawPanel(target as com.galterel.shufa.model.BaseDrawViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            6 -> app.lanrotia.compose.kanwuBottomDialog(target as com.galterel.shufa.model.BaseViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            7 -> com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity.analyzeContent(target as com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            8 -> app.lanrotia.compose.OverflowMenu(target as com.galterel.shufa.ui.lanrotia.model.WorkViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            9 -> (target as com.galterel.shufa.ui.dashboard.AboutActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            10 -> (target as com.galterel.shufa.ui.dashboard.CollectionActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            11 -> app.dashboard.dashboardPage(target as com.galterel.shufa.ui.dashboard.DashboardViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            12 -> (target as com.galterel.shufa.ui.dashboard.FeedbackActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            13 -> (target as com.galterel.shufa.ui.dashboard.HtmlActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            14 -> (target as com.galterel.shufa.ui.dashboard.PayActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            15 -> (target as com.galterel.shufa.ui.dashboard.PrivacyActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            16 -> (target as com.galterel.shufa.ui.dashboard.RecommendActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            17 -> (target as com.galterel.shufa.ui.dashboard.SettingsActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            18 -> (target as com.galterel.shufa.ui.dashboard.UserActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            19 -> (target as com.galterel.shufa.ui.dashboard.VipActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            20 -> app.dashboard.VipContent(target as com.galterel.shufa.ui.dashboard.VipViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            21 -> app.ui.home.todaySingle(target as com.galterel.shufa.data.LanrotiaSingle, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            22 -> app.ui.home.todayWork(target as com.galterel.shufa.data.LanrotiaWork, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // The string and color index are fixed for this object, so when the only flag bits say
            // "unchanged" (bit pattern 2 within mask 0xb) and the composer is skipping, the whole
            // group is left as drawn before.
            23 -> if ((changedFlags and 0x0000000b) == 0x00000002 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Trace start and end are both guarded by isTraceInProgress, so they always pair
                // up and cost nothing when no trace is running.
                if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(-2139034177, changedFlags, -1, "com.galterel.shufa.ui.home.SearchResult.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultView.kt:264)") }
                // Here changed is not a flag word but the index passed to getColorToken14At.
                val text = target as String; val colorIndex = changed
                androidx.compose.material3.Text(
                    text = text,
                    color = app.theme.ThemeColors.getColorToken14At(colorIndex),
                    fontSize = 15.sp
                )
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            }
            24 -> if ((changedFlags and 0x0000000b) == 0x00000002 && composer.skipping) { composer.skipToGroupEnd() } else {
                if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(15439023, changedFlags, -1, "com.galterel.shufa.ui.home.SearchResult.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultView.kt:305)") }
                // The map entry's key is never drawn; only its value is shown, colored by the
                // index held in changed.
                val entry = target as Map.Entry<String, String>
                androidx.compose.material3.Text(
                    text = entry.value,
                    color = app.theme.ThemeColors.getColorToken14At(changed),
                    fontSize = 15.sp
                )
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            }
            // Kinds 25 to 28 continue the same table; any kind outside 0 to 28 falls through to
            // the PuzzleViewModel branch, so an unknown kind with another target type fails on
            // that cast.
            25 -> (target as com.galterel.shufa.ui.tool.JfConverterActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            26 -> app.util.CoroutineUtils.jfConverterContent(target as com.galterel.shufa.ui.tool.JfConvertViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            27 -> app.jizi.jiziPage(target as com.galterel.shufa.ui.tool.JiziPageViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            28 -> com.galterel.shufa.ui.tool.PuzzleActivity.activityContent(target as com.galterel.shufa.ui.tool.PuzzleActivity, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            else -> app.text.DateFormatter.puzzleContent(target as com.galterel.shufa.ui.tool.PuzzleViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}
