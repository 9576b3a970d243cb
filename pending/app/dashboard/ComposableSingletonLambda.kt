/*
 * Makes one class act as thirty shared two-argument functions, each chosen by an integer index.
 * `invoke` routes by that index in four ways. Indices 0, 1, 2 and 17 return a colour from
 * `resolveColor`. Indices 28 and 29 fold a `CoroutineContext` into a string or into a combined
 * context. Index 21 returns `Unit` at once. Every other index draws content through
 * `renderContent`, and some of those indices draw nothing. For the colour and content indices,
 * `p1` must be a `Composer` and `p2` a `Number` of change flags, because `invokeComposable` casts
 * both before running the composable.
 */
package app.dashboard

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.calligraphy.UiHelper
import app.coroutine3.CombinedContext
import app.calligraphy.normalHorizontalDivider
import app.calligraphy.painterResource
import app.filter.FilterState
import app.filter.FilterType
import app.garranex.jiziPage
import app.screens.GuessPicturePage
import app.screens.PreviewSetup
import app.theme.ThemeColors
import app.tools.JfConvertPage
import app.ui.home.FilterViews
import app.ui.home.homePage
import app.verify.ui.FindbackView
import app.verify.ui.LoginView
import app.view.DefaultSearchIcon
import app.view.EditBoxDefaults
import app.view.PlainTextField
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import com.wangxz.shufa.R
import app.lanrotia.compose.WorkMenuComposables.DropdownMenuIconTextItem

/**
 * An instance holds no state except `index`, so two instances with the same index behave the same
 * and the companion instances can be shared.
 */
class ComposableSingletonLambda(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Indices 0 through 29 are each given to exactly one instance here; the group labels are only
     * names and have no effect on which branch runs.
     */
    companion object {
        // Surface colors
        val settingsRowLambda1 = ComposableSingletonLambda(0)
        val settingsColumnLambda1 = ComposableSingletonLambda(1)
        val settingsColumnLambda2 = ComposableSingletonLambda(2)

        // Filter
        val filterLambda1 = ComposableSingletonLambda(3)
        val filterLambda3 = ComposableSingletonLambda(4)
        val filterLambda5 = ComposableSingletonLambda(5)
        val filterLambda7 = ComposableSingletonLambda(6)

        // Home
        val homeActivityLambda1 = ComposableSingletonLambda(7)

        // JfConvert
        val jfConvertLambda1 = ComposableSingletonLambda(8)

        // Jizi
        val jiziActivityLambda4 = ComposableSingletonLambda(9)
        /**
         * Indices 9 and 10 match no branch in `renderContent`, so invoking either one composes
         * nothing and returns `Unit`.
         */
        val jiziActivityLambda5 = ComposableSingletonLambda(10)
        val jiziLambda1 = ComposableSingletonLambda(11)
        val jiziLambda6 = ComposableSingletonLambda(12)
        val jiziLambda8 = ComposableSingletonLambda(13)
        val jiziLambda10 = ComposableSingletonLambda(14)

        // Puzzle
        val puzzleActivityLambda1 = ComposableSingletonLambda(15)
        val puzzleLambda1 = ComposableSingletonLambda(16)

        // Jizi
        val jiziColorLambda = ComposableSingletonLambda(17)

        // Findback
        val findbackLambda1 = ComposableSingletonLambda(18)

        // Phone Verify
        val phoneVerifyLambda1 = ComposableSingletonLambda(19)
        /**
         * Index 20, like 15 and 27, has no content branch and renders nothing.
         */
        val phoneVerifyLambda2 = ComposableSingletonLambda(20)

        // Common
        val commonLambda1 = ComposableSingletonLambda(21)
        /**
         * Index 22 draws the default search icon, while `commonLambda1` (index 21) returns `Unit`
         * without using its arguments.
         */
        val commonLambda3 = ComposableSingletonLambda(22)

        // EditText
        val editTextLambda2 = ComposableSingletonLambda(23)
        val editTextLambda3 = ComposableSingletonLambda(24)

        // Material
        val materialLambda1 = ComposableSingletonLambda(25)
        val materialLambda2 = ComposableSingletonLambda(26)

        // ToggleGroup
        val toggleGroupLambda1 = ComposableSingletonLambda(27)

        // Util
        val utilLambda1 = ComposableSingletonLambda(28)
        /**
         * Indices 28 and 29 receive an accumulator and a context element in `invoke`, not a
         * composer and flags.
         */
        val utilLambda2 = ComposableSingletonLambda(29)
    }

    @Composable
    private fun renderContent() {
        // Indices 0, 1, 2, 17, 21, 28 and 29 never reach this `when`, because `invoke` handles
        // them first.
        when (index) {
            3 -> {
                normalHorizontalDivider()
            }

            4 -> {
                // `remember` keeps the same `FilterState` across recompositions; because it is a
                // `val` delegate, the state object itself is never replaced.
                val filterState by remember { mutableStateOf(FilterState()) }

                FilterViews.StrokeList(filterState = filterState)
            }

            5 -> {
                val filterState by remember { mutableStateOf(FilterState()) }

                FilterViews.StructureList(filterState = filterState)
            }

            6 -> {
                val filterState by remember {
                    mutableStateOf(
                        FilterState().also {
                            // The radical filter is set inside `also`, before the state is stored,
                            // so the list's first composition already has that selection.
                            it.setFilter(FilterType.Radical, "\u4e5b")
                        }
                    )
                }

                FilterViews.RadicalList(filterState = filterState)
            }

            7 -> {
                // `PreviewSetup` runs before each page in these branches, ahead of the page
                // composable.
                PreviewSetup()
                // The view model is built inline and not remembered, so each recomposition of this
                // branch passes a new instance.
                homePage(HomeViewModel())
            }

            8 -> {
                JfConvertPage(JfConvertViewModel())
            }

            11 -> {
                PreviewSetup()
                jiziPage(JiziPageViewModel())
            }

            12 -> {
                // Indices 12 and 13 differ only in drawable, label and colour; 12 uses
                // `token14(0)` and 13 uses `token14(1)`.
                DropdownMenuIconTextItem(
                    icon = painterResource(R.drawable.jian),
                    text = "转为简体",
                    iconColor = ThemeColors.token14(0)
                )
            }

            13 -> {
                DropdownMenuIconTextItem(
                    icon = painterResource(R.drawable.fan),
                    text = "轉為繁體",
                    iconColor = ThemeColors.token14(1)
                )
            }

            // Index 14 gets its label from `UiHelper.toLocalVariant` with a key, not a fixed
            // string.
            14 -> {
                DropdownMenuIconTextItem(
                    icon = painterResource(R.drawable.jf_converter),
                    text = UiHelper.toLocalVariant("jf_convert"),
                    iconColor = ThemeColors.token14(0)
                )
            }

            16 -> {
               PreviewSetup()
               GuessPicturePage(PuzzleViewModel())
            }

            18 -> {
                PreviewSetup()
                FindbackView(FindbackViewModel())
            }

            19 -> {
                PreviewSetup()
                LoginView(PhoneViewModel())
            }

            22 -> {
                DefaultSearchIcon()
            }

            23 -> {
                Text(text = "请输入手机号")
            }

            24 -> {
                var text by remember { mutableStateOf("") }
                // The setter lambda is remembered, so `PlainTextField` gets the same callback
                // instance on every recomposition; writing `text` there recomposes the field with
                // the new value.
                val register = remember { { value: String -> text = value } }
                PlainTextField(
                    text = text,
                    captchaCallback = register,
                    placeholder = EditBoxDefaults.placeholder
                )
            }

            // Indices 25 and 26 both draw the Material `HorizontalDivider`, while index 3 uses
            // `normalHorizontalDivider`.
            25 -> {
                HorizontalDivider()
            }

            26 -> {
                HorizontalDivider()
            }

            // The remaining lambdas have no content
            else -> {}
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            // These indices return the composable's result, a colour, rather than `Unit`.
            0, 1, 2, 17 -> {
                return invokeComposable(p1, p2) { resolveColor() }
            }

            21 -> {
                return Unit
            }

            28 -> {
                // This joins elements into a comma-separated string: with "" and A the result is
                // "A", and with "A" and B it is "A, B". Arguments of the wrong type throw a
                // `ClassCastException`.
                val str = p1 as String
                val element = p2 as CoroutineContext.Element

                return if (str.isEmpty()) element.toString() else "$str, $element"
            }

            29 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                // Folds an element into the accumulated context, keeping a continuation interceptor apart
                var left: CoroutineContext = element
                // Removing the element's key first means a new element replaces any existing
                // element with the same key.
                val minusKey = context.minusKey(element.key)
                // If nothing else was left, the result is the element alone.
                if (minusKey !== EmptyCoroutineContext) {
                    val interceptor = minusKey[ContinuationInterceptor]
                    left = if (interceptor == null) CombinedContext(element, minusKey)
                    else {
                        val right = minusKey.minusKey(ContinuationInterceptor)
                        // The interceptor is always kept as the first argument of the outermost
                        // `CombinedContext`. For example, context {I, J} plus N gives
                        // `CombinedContext(I, CombinedContext(N, J))`, and context {I} plus N
                        // gives `CombinedContext(I, N)`.
                        if (right === EmptyCoroutineContext) CombinedContext(interceptor, element)
                        else CombinedContext(
                            interceptor,
                            CombinedContext(element, right)
                        )
                    }
                }
                return left
            }

            else -> {
                // Indices without a content branch still pass through here, compose nothing and
                // return `Unit`.
                invokeComposable(p1, p2) { renderContent() }
                return Unit
            }
        }
    }

    // Runs composable content with the composer and change flags this lambda was invoked with
    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, (changed as Number).toInt())

    // Background color passed to an activity's content
    @Composable
    fun resolveColor() = when (index) {
        // Only indices 0, 1 and 2 map to colour scheme roles; index 17, and any other index, gets
        // `ThemeColors.token10`.
        0 -> MaterialTheme.colorScheme.surface
        1 -> MaterialTheme.colorScheme.surfaceContainer
        2 -> MaterialTheme.colorScheme.surfaceVariant
        else -> ThemeColors.token10
    }
}
