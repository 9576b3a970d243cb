package lanrotia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.lanrotia.compose.DrawPanel
import com.galterel.shufa.model.BaseDrawViewModel

/** 按形状裁切 */
fun crop(modifier: Modifier, shape: Shape) = modifier.clip(shape)

/** 手写面板 */
@Composable
fun drawPanel(viewModel: BaseDrawViewModel) = DrawPanel(viewModel)
