package app.ui.compose

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.article.WebActivity
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.verify.PhoneViewModel

import app.lanrotia.compose.AnalyzeDialogAction
import app.lanrotia.compose.ColorState
import app.lanrotia.compose.SingleScreenComposables
import app.lanrotia.compose.lanrotiaHeaderView
import app.lanrotia.compose.lanrotiaImage

import app.calligraphy.UiHelper
import app.calligraphy.clickableWithPointer
import app.calligraphy.lightHorizontalDivider

import app.dashboard.ActionHandler
import app.dashboard.ComposeLambdaSetD
import app.dashboard.ComposeLambdaSetF
import app.dashboard.ComposeLambdaSetG
import app.dashboard.UserDeleteLambda

import app.ui.ActionLambda
import app.ui.CallbackLambda
import app.ui.home.PreviewLambdas
import app.ui.home.StyleCatalog

import app.account.AuthRegion
import app.account.LoginPreferences

import app.ui.carousel.TextRecomposer

import app.helpers.LocaleText

import app.search.SearchOrder

/**
 * Synthetic lambda holder for small Compose lambdas.
 * Each type selects one lambda body; [first] and [second] are its captured values.
 */
class ComposeLambda(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any>(3), Function3<Any, Any, Any, Any> {

    /**
     * Dispatch on type. Branches 0, 3, 4, 5, 6 and 8 are dropdown contents and go to the
     * ColumnScope overload. Any type not listed falls into the login button branch, so the caller
     * must pass a type matching the captured values or the casts throw.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (type) {

        // Dropdown menu content from WebActivity
        0 -> invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )

        // ===== LazyItemScope from LanrotiaPage.listView: sticky header of a group =====
        // Captured: (entry: Map.Entry with a List value, state: MutableState<Boolean>)
        1 -> {
            val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Skip only when the changed bits report no parameter change and the composer allows
            // skipping. The body reads only the captured values, so nothing it shows can differ
            // from the last pass.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    2029097272, changed, -1,
                    "com.galterel.shufa.ui.lanrotia.LanrotiaPage.listView.<anonymous>.<anonymous> (LanrotiaPage.kt:760)"
                )
                // The header gets the group key and the number of items in its list. An empty list
                // still gets a header showing zero.
                val entry = this.first as java.util.Map.Entry<*, *>
                val value = entry.value as List<*>
                lanrotiaHeaderView(
                    entry.key,
                    value.size,
                    this.second as androidx.compose.runtime.MutableState<Boolean>,
                    0.0f,
                    composer, 8, 8
                )
                if (isTraceInProgress()) traceEventEnd()
            }
            Unit
        }

        // ===== BoxWithConstraintsScope from LanrotiaPage.WorkItem: image sized to the box =====
        2 -> {
            val boxScope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            var dirty = changed
            // When the caller has not said whether the scope changed (low three bits zero), ask
            // the composer and record the answer in dirty. This lets the skip check below rely on
            // it.
            if (dirty and 0xe == 0) {
                dirty = dirty or if (composer.changed(boxScope)) 0b0100 else 0b0010
            }
            // The mask covers both the scope bits set above and the usual lambda bits. A scope
            // change therefore forces the image to recompose with the new constraints.
            if (dirty and 0x5b == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    1023197694, dirty, -1,
                    "com.galterel.shufa.ui.lanrotia.WorkItem.<anonymous>.<anonymous>.blockItem.<anonymous>.<anonymous> (LanrotiaPage.kt:1099)"
                )
                // A null work renders nothing inside the box, but the trace start and end still
                // pair up.
                val work = this.first as com.galterel.shufa.data.LanrotiaWork?
                if (work != null) {
                    lanrotiaImage(
                        work = work, lanrotiaVM = this.second as com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel,
                        availableWidth = boxScope.constraints.maxWidth,
                        availableHeight = boxScope.constraints.maxHeight,
                        composer = composer, changed = com.galterel.shufa.data.LanrotiaWork.`$stable` or 0x40
                    )
                }
                if (isTraceInProgress()) traceEventEnd()
            }
            Unit
        }

        // Same ColumnScope delegation as type 0. The overload's own switch picks the menu for this
        // type.
        3 -> this.invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )
        4 -> this.invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )

        5 -> this.invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )

        6 -> this.invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )

        // ===== BoxScope badge content from FilterViews.RadicalList =====
        // Shows the badge while the selected list contains the captured string.
        7 -> {
            val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    -1619961313, changed, -1,
                    "com.galterel.shufa.ui.home.RadicalList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterViews.kt:157)"
                )
                val seals2 = this.first as androidx.compose.runtime.State<List<String>?>
                AnimatedVisibility(
                    visible = seals2.value!!.contains(this.second as String),
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = PreviewLambdas.headerLambda, composer = composer, changed = 200064, default = 18
                )
                if (isTraceInProgress()) traceEventEnd()
            }
            Unit
        }

        // ===== More ColumnScope lambdas =====

        8 -> invoke(
            p1 as androidx.compose.foundation.layout.ColumnScope,
            p2 as Composer, (p3 as Number).toInt()
        )

        // ===== Modifier.composed body of clickableWithColor =====
        // Captured: (colorState: ColorState, onClick: () -> Unit)
        9 -> {
            val modifier = p1 as androidx.compose.ui.Modifier
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The outer replace group wraps the whole composed-modifier body. Every exit path must
            // reach the matching endReplaceGroup before returning the result.
            composer.startReplaceGroup(1895339589)
            if (isTraceInProgress()) traceEventStart(
                1895339589, changed, -1,
                "com.galterel.shufa.util.clickableWithColor.<anonymous> (ComposeExtensions.kt:142)"
            )
            composer.startReplaceGroup(-2082452881)
            val cs = this.first as app.lanrotia.compose.ColorState
            // The callback is rebuilt only when the color state changes or nothing is remembered
            // yet. Otherwise the same instance is reused across recompositions, so
            // clickableWithPointer sees a stable argument.
            val key = composer.changed(cs)
            var value = composer.rememberedValue()
            if (key || value === Composer.Empty) {
                value = CallbackLambda(cs, 14)
                composer.updateRememberedValue(value)
            }
            val nameRes = value as kotlin.jvm.functions.Function1<androidx.compose.ui.text.style.TextLayoutResult, kotlin.Unit>
            // This closes the inner group opened for the remembered callback. It must come before
            // the outer group is closed.
            composer.endReplaceGroup()
            val result = app.calligraphy.clickableWithPointer(modifier, nameRes, cs.defaultColor as androidx.compose.ui.graphics.Color, cs.fallback, this.second as kotlin.jvm.functions.Function0<kotlin.Unit>)
            if (isTraceInProgress()) traceEventEnd()
            composer.endReplaceGroup()
            // Unlike the other branches, this one returns the built modifier instead of Unit,
            // because it is the body of a composed modifier.
            result
        }

        // ===== Button/Text content from PhoneVerifyActivity LoginView =====

        // Pattern: Button(onClick, enabled) { Text(if(!showTerms && tab==Phone) login_without_verify ...) }
        // Captured: (viewModel: PhoneViewModel, tab: MutableState<AuthRegion>)
        else -> {
            val rowScope = p1 as androidx.compose.foundation.layout.RowScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    408807025, changed, -1,
                    "com.galterel.shufa.verify.LoginView.<anonymous>.<anonymous>.<anonymous> (PhoneVerifyActivity.kt:561)"
                )
                val vm = this.first as com.galterel.shufa.verify.PhoneViewModel
                @Suppress("UNCHECKED_CAST") val tab = this.second as androidx.compose.runtime.MutableState<AuthRegion>
                // The label choice is wrapped in its own replace group so its group structure
                // stays separate from the Text call that follows.
                composer.startReplaceGroup(122053730)
                if (isTraceInProgress()) traceEventStart(
                    122053730, 0, -1, "com.galterel.shufa.verify.LoginView.loginText (PhoneVerifyActivity.kt:486)"
                )
                // Order matters. The phone tab without terms shown is tested first. The password
                // tab then picks a plain login label when LoginPreferences already holds a phone
                // for the current country code, else a combined login or register label. Every
                // other case falls back to the plain login label.
                val text = if (!vm.showTerms.value && tab.value == AuthRegion.Phone) {
                    UiHelper.localizedString("login_without_verify")
                } else if (tab.value == AuthRegion.Password) {
                    if (app.account.LoginPreferences.containsPhone(vm.countryCode.value)) UiHelper.localizedString("login")
                    else LocaleText.select("登录/注册", "登錄/注冊")
                } else {
                    UiHelper.localizedString("login")
                }
                if (isTraceInProgress()) traceEventEnd()
                composer.endReplaceGroup()
                androidx.compose.material3.Text(
                    text = text, fontSize = 19.sp,
                    composer = composer, changed = 3072, changed1 = 0, default = 131062
                )
                if (isTraceInProgress()) traceEventEnd()
            }
            Unit
        }
    }

    // Dropdown menu contents; [type] selects the screen the menu belongs to.
    fun invoke(scope: ColumnScope, composer: Composer, i: Int) {
        when (type) {
            // WebActivity navigation menu
            0 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -348753012, i, -1,
                        "com.galterel.shufa.ui.article.WebActivity.initNavi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WebActivity.kt:128)"
                    )
                    // The menu state is passed into each item action, so an action can close the
                    // menu by writing to it.
                    val activity = this.first as WebActivity
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    DropdownMenuItem(
                        text = WebMenuTexts.firstItemText, onClick = WebMenuAction(activity, state, 0),
                        composer = composer, changed = 6, default = 508
                    )
                    // Dividers sit only between items, never after the last one.
                    lightHorizontalDivider(10.dp, composer, 6, 0)
                    DropdownMenuItem(
                        text = WebMenuTexts.secondItemText, onClick = WebMenuAction(activity, state, 1),
                        composer = composer, changed = 6, default = 508
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // SingleAnalyzeActivity navigation bar menu
            3 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1053808949, i, -1,
                        "com.galterel.shufa.ui.lanrotia.NavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SingleAnalyzeActivity.kt:379)"
                    )
                    val model = this.first as AnalyzeViewModel
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    DropdownMenuItem(
                        text = SingleScreenComposables.menuFirstItemText, onClick = AnalyzeDialogAction(model, state, 0),
                        composer = composer, changed = 6, default = 508
                    )
                    // Three entries here, with a wider divider than the other menus use.
                    lightHorizontalDivider(15.dp, composer, 6, 0)
                    DropdownMenuItem(
                        text = SingleScreenComposables.menuSecondItemText, onClick = AnalyzeDialogAction(model, state, 1),
                        composer = composer, changed = 6, default = 508
                    )
                    lightHorizontalDivider(15.dp, composer, 6, 0)
                    DropdownMenuItem(
                        text = SingleScreenComposables.menuThirdItemText, onClick = AnalyzeDialogAction(model, state, 2),
                        composer = composer, changed = 6, default = 508
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // AboutActivity menu
            4 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -399799033, i, -1,
                        "com.galterel.shufa.ui.dashboard.AboutContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutActivity.kt:125)"
                    )
                    val context = this.first as Context
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    DropdownMenuItem(
                        text = ComposeLambdaSetD.firstItemText, onClick = ActionHandler(context, state, 0),
                        composer = composer, changed = 6, default = 508
                    )
                    lightHorizontalDivider(10.dp, composer, 6, 0)
                    DropdownMenuItem(
                        text = ComposeLambdaSetD.secondItemText, onClick = ActionHandler(context, state, 1),
                        composer = composer, changed = 6, default = 508
                    )
                    lightHorizontalDivider(10.dp, composer, 6, 0)
                    DropdownMenuItem(
                        text = ComposeLambdaSetD.thirdItemText, onClick = ActionHandler(context, state, 2),
                        composer = composer, changed = 6, default = 508
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // LanrotiaSettingsActivity menu
            5 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1337881623, i, -1,
                        "com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity.SettingsPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LanrotiaSettingsActivity.kt:180)"
                    )
                    DropdownMenuItem(
                        text = ComposeLambdaSetF.menuItemText,
                        onClick = ActionLambda(8, this.first as LanrotiaSettingsActivity, this.second as MutableState<*>),
                        composer = composer, changed = 6, default = 508
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // UserActivity menu
            6 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        937157414, i, -1,
                        "com.galterel.shufa.ui.dashboard.UserActivity.ActivityContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserActivity.kt:157)"
                    )
                    DropdownMenuItem(
                        text = ComposeLambdaSetG.menuItemText,
                        onClick = UserDeleteLambda(this.first as UserActivity, this.second as MutableState<*>, 0),
                        composer = composer, changed = 6, default = 508
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // SearchResultView order menu: every order except Author, divided by 5.dp lines
            else -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -145725684, i, -1,
                        "com.galterel.shufa.ui.home.SearchResult.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultView.kt:221)"
                    )
                    // Author is filtered out of the menu, so indices here count only the remaining
                    // orders. With five search orders including Author, index runs from 0 to 3.
                    val orders = StyleCatalog.searchOrders.filter { it != SearchOrder.Author }.toTypedArray()
                    val model = this.first as HomeViewModel
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    // The index feeds both the remembered item text and the divider test, so it
                    // must index the filtered array, not searchOrders.
                    for ((index, order) in orders.withIndex()) {
                        DropdownMenuItem(
                            text = rememberComposableLambda(1661893150, true, TextRecomposer(index, 4, order, model), composer, 54),
                            onClick = MenuClickLambda(state, model, order, 11),
                            composer = composer, changed = 6, default = 508
                        )
                        // The divider is conditional, so it sits in a replace group to keep the
                        // slot structure the same on every item whether or not the divider is
                        // emitted.
                        composer.startReplaceGroup(-411506228)
                        // No divider follows the last item. For four orders, three dividers are
                        // drawn.
                        if (index != orders.size - 1) {
                            lightHorizontalDivider(5.dp, composer, 6, 0)
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }
}
