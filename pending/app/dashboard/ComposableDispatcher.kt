/*
 * Routes one composable call to one of fifteen fixed composables picked by an integer case id, so
 * a single Function2<Composer, Int, Unit> class can stand in for many parameterless composable
 * lambdas. invoke ignores its own change flags and passes rebuilt ones from the stored value to
 * the chosen target.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.calligraphy.CustomHelperKt
import app.ui.home.FilterViews
import app.ui.home.HomePageKt
import app.ui.home.SearchResultItems
import app.util.CollectionUtils
import app.view.EditBoxKt

internal class ComposableDispatcher(private val changedFlags: Int, private val caseId: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed argument is dropped, and the stored flags with bit 0 forced on are
        // passed through updateChangedFlags instead. For example, stored flags of 0 become 1
        // before that call.
        val changed = updateChangedFlags(changedFlags or 1)
        // Ids 0 to 13 each pick one composable, and every other id, including negative ones, falls
        // through to CollectionFooter.
        when(caseId){
            0-> CollectionUtils.CollectionHeader(composer, changed)
            1-> DashboardComposablesKt.DashboardHeader(composer, changed)
            2->NoOpTextLayoutListener.HeaderText(composer, changed)
            3-> NoOpTextLayoutListener.TitleText(composer, changed)
            4-> NoOpTextLayoutListener.SubtitleText(composer, changed)
            5-> NoOpTextLayoutListener.HintText(composer, changed)
            6->NoOpTextLayoutListener.FooterText(composer, changed)
            7->VipSync(composer, changed)
            8->FilterViews.SelectedBadge(composer, changed)
            9-> HomePageKt.HomeCard(composer, changed)
            10-> SearchResultItems.VipToHDSingle(composer, changed)
            11-> CustomHelperKt.calligrapherView(composer, changed)
            12->CustomHelperKt.splashHeaderView(composer, changed)
            13-> EditBoxKt.DefaultSearchIcon(composer, changed)
            else->CollectionUtils.CollectionFooter(composer, changed)
        }
    }
}
