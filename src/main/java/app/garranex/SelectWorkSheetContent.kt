/*
 * Lays out the body of the work-selection bottom sheet. At the top is a header row with a centred
 * localized title, a reset text at the end and a close icon at the start. Below it come a light
 * divider and a LazyColumn filled by SelectWorkListContent. Both header controls run a
 * SheetHideAction built from the same sheet state, activity and scope. The close icon passes an
 * extra 2, while reset relies on the action's default for that argument. The selection and work
 * maps are handed to the list unchanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.clickableSimple
import app.calligraphy.lightHorizontalDivider
import app.helpers.LocaleText
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only what the header actions and the list need; nothing here is changed after
 * construction.
 */
internal class SelectWorkSheetContent(
    private val sheetState: SheetState,
    private val activity: JiziActivity,
    private val selected: Map<Any?, Int>,
    private val items: Map<String, List<LanrotiaWork>>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // All three header children share one Box and are placed with align. The title stays
            // centred in the row while the controls sit at its two ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // localize is given a simplified and a traditional Chinese form of the same title.
                Text(
                    LocaleText.localize("选择优先碑帖", "選擇優先碑帖"),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Unlike the title, the reset label is a fixed string that is not passed through
                // localize.
                Text(
                    "重置",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .wrapContentSize()
                        .clickableSimple(
                            SheetHideAction(sheetState, activity, scope),
                        ),
                    color = MaterialTheme.colorScheme.error,
                )
                Icon(
                    Icons.Rounded.Close,
                    null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(20.dp)
                        .clickableSimple(
                            SheetHideAction(sheetState, activity, scope, 2),
                        ),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
            lightHorizontalDivider()
            // SelectWorkListContent implements (LazyListScope) -> Unit, so it can be given
            // straight to LazyColumn as its content.
            LazyColumn(content = SelectWorkListContent(sheetState, activity, selected, items, scope))
        }
    }
}
