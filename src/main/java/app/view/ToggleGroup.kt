/*
 * Draws one single-choice segmented button per FilterType entry, in declaration order. The
 * selection lives in the object held by viewModel.tabIndex: remember keeps the object read on
 * first composition, and every click writes its index into it. Each button's selected flag
 * compares its own index with that object's intValue.
 */
package app.view

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.home.FilterType
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * 分段控制按钮组（切换组）
 * 
 * 每种筛选类型一个按钮，选中按钮的索引保存在 ViewModel 中。
 * 
 * @param viewModel 主页ViewModel，保存选中按钮的索引
 * @param borderWidth 传给各个按钮的尺寸
 * @param cornerRadius 按钮之间的间隔（dp）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleGroup(
    viewModel: HomeViewModel,
    borderWidth: Dp = 5.dp,
    cornerRadius: Float = 0.5f
) {
    // 所有筛选类型，每种一个按钮
    val btns = FilterType.entries.toTypedArray()
    
    // 记住 ViewModel 中保存的选中索引
    val idx = remember { viewModel.tabIndex }
    

    // cornerRadius, read as dp, sets both the gap between buttons and the base shape's corner
    // radius. For example, 0.5f gives 0.5.dp for each.
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier.defaultMinSize(minHeight = 30.dp),
        space = cornerRadius.dp
    ) {
        // Labels come from each entry's toString(). The stored index is the entry's position, so
        // it depends on FilterType's declaration order.
        btns.forEachIndexed { index, btn ->
            val label = btn.toString()
            
            // The empty icon lambda replaces the default checkmark on the selected button.
            // itemShape rounds only the outer corners of the first and last buttons, and a lone
            // button keeps the full base shape.
            SegmentedButton(
                selected = (index == idx.intValue),
                onClick = {
                    // 点击时设置选中的按钮索引
                    idx.intValue = index
                },
                modifier = Modifier.defaultMinSize(minHeight = 30.dp),
                icon = { },
                label = {
                    Text(
                        text = label,
                        fontSize = 12.sp
                    )
                },
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = btns.size,
                    baseShape = RoundedCornerShape(cornerRadius.dp)
                )
            )
        }
    }
}
