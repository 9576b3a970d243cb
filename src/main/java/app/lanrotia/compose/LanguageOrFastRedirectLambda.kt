/*
 * Packs two unrelated top-bar contents into one composable lambda, picked by a private mode flag
 * that each public constructor fixes. Mode 0, built from a list state and a view model, shows an
 * icon that opens a dropdown of redirect targets. The other mode, built from a back dispatcher and
 * a context, shows the Language settings navigation row. Both modes keep their inputs in the
 * untyped host and extra fields, so invoke casts them back by mode, and the constructor's argument
 * order decides which casts succeed.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.wangxz.shufa.R
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.dashboard.LanguageButtonContent
import app.dashboard.SettingsSection
import app.view.NavigationRow
import com.galterel.shufa.model.ChineseVersion
import app.theme.ThemeColors
import app.theme.ThemeStyles
import app.calligraphy.displayHeight
import app.calligraphy.clickableSimple as noRippleClickable

class LanguageOrFastRedirectLambda private constructor(
    private val mode: Int,
    private val host: Any,
    private val extra: Any?,
    private val visible: MutableState<Boolean>
) : @Composable () -> Unit {

    /**
     * Mode 0 puts the view model in host and the list state in extra, the same order in which
     * invoke's first branch casts them back.
     */
    constructor(listState: LazyListState, visible: MutableState<Boolean>, model: AllSingleViewModel) :
        this(0, model, listState, visible)

    /**
     * Mode 1 puts the dispatcher in host and the context in extra, and passes the state object on
     * to LanguageButtonContent.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(dispatcher: OnBackPressedDispatcher, context: Context, visible: MutableState<ChineseVersion>) :
        this(1, dispatcher, context, visible as MutableState<Boolean>)

    @Composable
    override fun invoke() {
        // Any mode other than 0 falls into the language branch, and the two constructors only ever
        // set 0 or 1.
        when (mode) {
            0 -> {
                val model = host as AllSingleViewModel
                val listState = extra as LazyListState

                Row(modifier = Modifier.wrapContentHeight().padding(
                    end = 0.dp
                ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically){
                    // Tapping the icon only sets visible to true, and the DropdownMenu below reads
                    // that same state as expanded, so one flag drives both opening and dismissal.
                    Image(
                        painter = painterResource(R.drawable.fast_direct),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).padding(horizontal = 5.dp)
                            .noRippleClickable { visible.value = true },
                        colorFilter = ColorFilter.tint(color = ThemeColors.colorToken09.value as Color)
                    )
                    // The menu height is capped at two thirds of displayHeight(), so a 900 dp
                    // display allows at most 600 dp and a longer redirect list has to fit within
                    // that cap.
                    DropdownMenu(
                        expanded = visible.value,
                        onDismissRequest = { visible.value = false },
                        modifier = Modifier.crop(ThemeStyles.dropdownMenu)
                            .background(color = MaterialTheme.colorScheme.surface)
                            .wrapContentSize()
                            .heightIn(max = displayHeight() * 2 / 3)
                    ) {
                        RedirectMenuContent(
                            viewModel = model,
                            listState = listState,
                            expandedState = visible,
                            scope = this
                        )
                    }
                }
            }
            else -> {
                val activity = host as OnBackPressedDispatcher
                val context = extra as android.content.Context
                NavigationRow(
                    title = SettingsSection.Language.title,
                    onBackClicked = { activity.onBackPressed() },
                    endActions = { LanguageButtonContent(context, visible).invoke(currentComposer, 0) }
                )
            }
        }
    }
}
