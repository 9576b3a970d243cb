package ui

import androidx.compose.material.BottomNavigation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import appbar.AppBarLambda
import lanrotia.AllSingleContent
import lanrotia.DropdownMenuIconTextItem
import com.galterel.shufa.MainActivity
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.view.BaseComposeActivity
import com.galterel.shufa.view.BaseKeepComposeFragment
import com.wangxz.shufa.R
import dashboard.ActivityCallback
import dashboard.UserContentLambda
import dashboard.VipContent
import dashboard.aboutUsViewContent
import dashboard.cancelAccountViewContent
import dashboard.indexViewContent
import dashboard.policyViewContent
import dashboard.userRegisterViewContent
import app.view.AppDialog
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import palette.Palettes
import pay.PayContent
import puzzle.PuzzleLayout
import puzzle.PuzzleTabsLambda
import res.Drawables
import res.Strings
import theme.Dimens
import theme.LirenTheme
import tool.JfConvertContent
import verify.FindbackContent
import app.verify.ui.LoginView
import zoom.ZoomGestureState
import zoom.ZoomMode

/**
 * Shared two-argument function object: ids 0..17 are composable contents, 18 is a coroutine
 * context fold step and any other id is the zoom gesture check.
 */
class ContentLambda(
    val receiver: Any,
    val lambdaId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Composable body for ids 0..17, run with the composer given to invoke
    private val composableContent: @Composable () -> Unit = { content(lambdaId, receiver) }

    /**
     * Each id expects a specific receiver type. A wrong pairing fails with ClassCastException at
     * the cast, not at construction.
     */
    @Composable
    private fun content(lambdaId: Int, receiver: Any) {
        when (lambdaId) {
            0 -> {
                val activity = receiver as MainActivity
                LirenTheme(palette = Palettes.Default, content = MainContentLambda(activity))
            }

            // Builds three tabs in fixed order: 0 privacy, 1 service terms, 2 user terms. The
            // index passed to TabItem is what the shared state is compared against.
            1 -> {
                val state = receiver as MutableIntState
                (0..2).forEach { index ->
                    TabItem(
                        state,
                        index,
                        Strings.text(if (index == 0) "privacy" else if (index == 1) "service_terms" else "user_terms")
                    )
                }
            }

            2 -> {
                val themedContent = receiver as @Composable () -> Unit
                themedContent()
            }

            // Ids 3, 6 and 16 delegate entirely to the receiver's own composable.
            3 -> {
                val activity = receiver as PdfActivity
                activity.PdfScreen()
            }

            4 -> {
                val activity = receiver as AllSingleActivity
                AllSingleContent(
                    activity.viewModel
                )
            }
            // The label shows the action that toggles the current value. When handwriting is
            // enabled it offers "handwriting_off", and otherwise "handwriting_on".
            5 -> {
                val model = (receiver as WorkViewModel)
                val observeAsState = model.handwritingEnabled.value
                DropdownMenuIconTextItem(
                    Drawables.painter(R.drawable.handwriting),
                    Strings.text(if (observeAsState) "handwriting_off" else "handwriting_on"),
                    Dimens.spacing(1),
                    Dp(17F)
                )
            }

            6 -> {
                val activity = receiver as LanrotiaSettingsActivity
                activity.LanrotiaSettingsContent()
            }

            // The dialog is placed before the pay content so it shares this composition with it.
            7 -> {
                val activity = receiver as PayActivity

                AppDialog(activity.dialogState)

                val vipPackage = activity.vipPackage
                PayContent(vipPackage, ActivityCallback(activity, 0))

            }

            // Screens are chosen by enum ordinal, so reordering the type's constants changes which
            // screen opens. Ordinals above 4 render nothing.
            8 -> {
                val activity = receiver as SettingsActivity
                val type = activity.type
                when (type.ordinal) {
                    0 -> indexViewContent()
                    1 -> cancelAccountViewContent()
                    2 -> aboutUsViewContent()
                    3 -> policyViewContent()
                    4 -> userRegisterViewContent()
                    else -> {}
                }
            }

            9 -> {
                val activity = receiver as UserActivity

                // The state objects are captured once per composition. A view model swapped later
                // would not be picked up here.
                val observeUserName = remember { activity.viewModel.userName }
                val isLogin = remember { activity.viewModel.isLogin }
                AppDialog(activity.viewModel.dialogState)

                val contentPadding = Dp(12F)
                val showAboutUs = remember { mutableStateOf(false) }
                Scaffold(
                    topBar = AppBarLambda(4, activity, showAboutUs),
                    content = UserContentLambda(
                        contentPadding,
                        activity,
                        observeUserName,
                        isLogin
                    )
                )
            }

            10 -> {
                val activity = receiver as VipActivity
                val vm = activity.viewModel
                VipContent(vm)

            }

            11 -> {
                val activity = receiver as JfConverterActivity
                val viewModel = activity.viewModel
                JfConvertContent(viewModel)
            }

            // The tab list is rebuilt on every recomposition from the current item count.
            12 -> {
                val viewModel = receiver as PuzzleViewModel
                val selectedIndex = remember { viewModel.selectedIndex }
                val tabs = mutableListOf<PuzzleLayout>().apply {
                    addAll(PuzzleLayout.basicLayouts)
                    val size = viewModel.items.size
                    // An extra layout is appended only for an even count above 6. For example, 8
                    // items gives the basic layouts plus Duilian, and 6 items gives the basic
                    // layouts only.
                    if (size > 6 && size % 2 == 0) {
                        add(PuzzleLayout.Duilian)
                    }
                    // Doufang is offered only for exactly 4 items. Both extra layouts can never
                    // appear together.
                    if (size == 4) {
                        add(PuzzleLayout.Doufang)
                    }
                }
                val contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                BottomNavigation(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    contentColor = contentColor,
                    content = PuzzleTabsLambda(
                        tabs,
                        contentColor,
                        selectedIndex
                    )
                )

            }

            13 -> {
                val activity = receiver as FindbackActivity
                val viewModel = activity.viewModel
                FindbackContent(viewModel)

            }

            14 -> {
                val activity = receiver as PhoneVerifyActivity
                LoginView(activity.viewModel)

            }

            // 16 sp text in the variant surface color at 75% alpha.
            15 -> {
                val it = receiver as String
                val sp15 = 16.sp
                val gray1 = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75F)
                Text(fontSize = sp15, text = it, color = gray1)

            }

            16 -> {
                val activity = receiver as BaseComposeActivity

                activity.ActivityContent()

            }

            else -> {
                // Every id not matched above, including 17, is treated as a fragment receiver.
                val fragment = receiver as BaseKeepComposeFragment
                fragment.renderContent()

            }
        }
    }

    /**
     * This relies on the composable lambda being callable as a (Composer, Int) function at
     * runtime. The changed flags are passed through untouched.
     */
    fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (composableContent as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        var result: Any?
        when (lambdaId) {
            in 0..17 -> {
                // For composable ids the second argument is the changed bitmask, so any Number is
                // accepted and truncated to Int. The result is always Unit.
                invoke(p1 as Composer, (p2 as Number).toInt()); result = Unit
            }

            18 -> {
                // Counts context elements matching the collector's context; a foreign Job is rejected
                var intValue = (p1 as Number).toInt()
                // The accumulator arrives as p1 and each element as p2, so this id is used as a
                // fold step over context elements.
                val value = p2 as kotlin.coroutines.CoroutineContext.Element
                val key = value.key
                val count = receiver as kotlinx.coroutines.flow.internal.SafeCollector<*>
                val findDuplicateJob = count.collectContext.get(key)

                // Only this key gets the parent-walk check. Every other key just has to be the
                // same instance as the stored element.
                if (key === kotlinx.coroutines.Job.Key) {
                    val expectedJob = findDuplicateJob as kotlinx.coroutines.Job?
                    var parent: kotlinx.coroutines.Job? = value as kotlinx.coroutines.Job
                    // Skip scope coroutines up to the first real parent job
                    while (true) {
                        if (parent == null) {
                            break
                        }
                        // The walk stops at the expected job, at the first parent that is not an
                        // ScopeCoroutine, or at the top of the chain.
                        if (parent === expectedJob || parent !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            break
                        }
                        parent = parent.parent
                    }
                    // When no job is stored, the walk must end at null, so any non-scope job in
                    // the chain also throws.
                    if (parent !== expectedJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + parent + ", expected child of " + expectedJob + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job counts only when one was stored. Both sides being null adds
                    // nothing.
                    if (expectedJob != null) {
                        intValue++
                    }
                } else if (value !== findDuplicateJob) {
                    // Int.MIN_VALUE marks a mismatch. Later increments from other elements cannot
                    // bring the count back to a valid total within Int range.
                    intValue = Int.MIN_VALUE
                } else {
                    intValue++
                }
                result = intValue
            }

            else -> {
                // Decides whether this zoomable consumes a pan/zoom gesture instead of its parent
                val offset = p1 as Offset
                val floatValue = (p2 as Number).toFloat()
                val gestureState = receiver as ZoomGestureState
                var consumed = false
                // A disabled state never consumes, and the cached decision is neither read nor
                // written.
                if (gestureState.enabled) {
                    // The first decision of a gesture is cached and reused
                    var decision = gestureState.gestureConsumed
                    if (decision == null) {
                        // Any value other than exactly 1 consumes the gesture.
                        decision = if (floatValue == 1F) {
                            // At scale 1 nothing is zoomed, so the gesture is left to the parent.
                            if (gestureState.zoomState.scale != 1F) {
                                if (gestureState.zoomMode == ZoomMode.NotZoomed) {
                                    true
                                } else {
                                    val zoomState = gestureState.zoomState
                                    // Zero vertical movement gives infinity and counts as
                                    // horizontal. Zero movement on both axes gives NaN, which
                                    // fails both comparisons and so consumes the gesture.
                                    val ratio = abs(offset.x) / abs(offset.y)
                                    // For example, an offset of (9, 2) gives a ratio of 4.5 and is
                                    // handled as horizontal. An offset of (2, 2) gives 1 and is
                                    // consumed.
                                    if (ratio > 3.0F) {
                                        // Mostly horizontal: leave it to the parent at the matching edge
                                        val offsetX = zoomState.offsetX
                                        // Moving left while at the lower bound, or right while at
                                        // the upper bound, releases the gesture. A zero x
                                        // component is always consumed.
                                        var allowed = !(offset.x < 0.0F) || offsetX.value != offsetX.lowerBound
                                        if (offset.x > 0.0F && offsetX.value == offsetX.upperBound) {
                                            allowed = false
                                        }
                                        allowed
                                    } else if (!(ratio < 0.33)) {
                                        true
                                    } else {
                                        // Mostly vertical: leave it to the parent at the matching edge
                                        val offsetY = zoomState.offsetY
                                        var allowed = !(offset.y < 0.0F) || offsetY.value != offsetY.lowerBound
                                        if (offset.y > 0.0F && offsetY.value == offsetY.upperBound) {
                                            allowed = false
                                        }
                                        allowed
                                    }
                                }
                            } else {
                                false
                            }
                        } else {
                            true
                        }
                        // The first decision is cached for the rest of the gesture. Whatever
                        // resets gestureConsumed to null governs when a new decision is made.
                        gestureState.gestureConsumed = decision
                    }
                    if (decision) {
                        consumed = true
                    }
                }
                result = consumed
            }
        }

        return result

    }

}
