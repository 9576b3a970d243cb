/*
 * Renders one small, fixed piece of Compose UI per variant number: spacers, dividers, a home card,
 * a badge or a label. The three-argument invoke is the entry point. It casts the first argument to
 * the scope that variant expects, then sends lazy-item variants to renderLazyItem and the rest to
 * the row-scope invoke. The companion holds one shared instance for each variant from 0 to 21.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.ui.home.FilterViews
import app.ui.home.homeCard
import kotlin.Function3
import app.helpers.LocaleText
import kotlin.jvm.internal.Lambda

// Several composable singletons share this class; variant selects which body runs.
class SingletonLambda(val variant: Int) : Lambda<Any>(3),
    Function3<Any?, Any?, Any?, Any> {

    /**
     * The scope parameter only fixes the call's type, and the body never reads it. Variants 9, 10,
     * 12 and 19 fall to the else branch, so they draw the same 10 dp spacer as variant 18.
     */
    @Composable
    fun renderLazyItem(lazyItemScope: LazyItemScope) {
        when (variant) {
            2 -> verticalSpacer(height = 20.dp)
            3 -> verticalSpacer(height = 20.dp)
            4 -> lightHorizontalDivider()
            5 -> lightHorizontalDivider()
            7 -> horizontalSpacer(width = 10.dp)
            15 -> homeCard()
            16 -> verticalSpacer(height = 20.dp)
            17 -> verticalSpacer(height = 0.dp)
            18 -> verticalSpacer(height = 10.dp)
            else -> verticalSpacer(height = 10.dp)
        }
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Variants 0, 1, 11, 13, 20 and 21 reach this method through the three-argument invoke,
        // and 21 lands in else. Labels come from toLocalVariant lookups or from LocaleText.pick
        // between two forms of the step text; variant 13 is the only one with a fixed string.
        when (variant) {
            0 -> Text(text = UiHelper.toLocalVariant("reject"), fontSize = 18.sp)
            1 -> Text(text = UiHelper.toLocalVariant("agree"), fontSize = 18.sp)
            11 -> Text(text = UiHelper.toLocalVariant("submit"), color = MaterialTheme.colorScheme.surface, fontSize = 17.sp)
            13 -> Text(text = "保存")
            20 -> Text(LocaleText.pick("1. 验证手机号 ", "1. 驗證手機號"), fontSize = 18.sp)
            else -> Text(LocaleText.pick("2. 确认更改", "2. 確認更改"), fontSize = 18.sp)
        }
    }

    /**
     * p2 and p3 are never read. Each branch casts p1 to the type its variant expects, so a wrong
     * argument throws ClassCastException. For example, LAMBDA_9 is in the lazy-item list and draws
     * a 10 dp spacer, while LAMBDA_21 matches no branch and shows the step-2 label at 18 sp.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            6 -> {
                p1 as Boolean
                Text(
                    text = UiHelper.toLocalVariant("search_lanrotia_hint"),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            8 -> {
                p1 as List<*>
            }
            14 -> {
                p1 as AnimatedVisibilityScope
                FilterViews.SelectedBadge()
            }
            2, 3, 4, 5, 7, 9, 10, 12, 15, 16, 17, 18, 19 -> renderLazyItem(p1 as LazyItemScope)
            else -> invoke(p1 as RowScope)
        }
        // Every variant returns Unit.
        return Unit
    }

    companion object {
        val LAMBDA_0 = SingletonLambda(0)
        val LAMBDA_1 = SingletonLambda(1)
        val LAMBDA_2 = SingletonLambda(2)
        val LAMBDA_3 = SingletonLambda(3)
        val LAMBDA_4 = SingletonLambda(4)
        val LAMBDA_5 = SingletonLambda(5)
        val LAMBDA_6 = SingletonLambda(6)
        val LAMBDA_7 = SingletonLambda(7)
        val LAMBDA_8 = SingletonLambda(8)
        val LAMBDA_9 = SingletonLambda(9)
        val LAMBDA_10 = SingletonLambda(10)
        val LAMBDA_11 = SingletonLambda(11)
        val LAMBDA_12 = SingletonLambda(12)
        val LAMBDA_13 = SingletonLambda(13)
        val LAMBDA_14 = SingletonLambda(14)
        val LAMBDA_15 = SingletonLambda(15)
        val LAMBDA_16 = SingletonLambda(16)
        val LAMBDA_17 = SingletonLambda(17)
        val LAMBDA_18 = SingletonLambda(18)
        val LAMBDA_19 = SingletonLambda(19)
        val LAMBDA_20 = SingletonLambda(20)
        val LAMBDA_21 = SingletonLambda(21)
    }
}
