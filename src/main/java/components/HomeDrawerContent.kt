package components

import androidx.compose.runtime.Composable
import app.ui.home.DictDrawer
import com.galterel.shufa.ui.home.HomeViewModel

/** 首页抽屉：字典的筛选面板 */
@Composable
fun HomeDrawerContent(viewModel: HomeViewModel) = DictDrawer(viewModel)
