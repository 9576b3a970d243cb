package com.galterel.shufa

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.DashboardPage
import app.garranex.JiziPage
import app.lanrotia.compose.lanrotiaPage
import app.ui.compose.articlePage
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel

// The pages of MainActivity's five tabs. On the works, jizi and article tabs a back press goes to
// the home tab (backAction); on the home tab it reaches MainActivity's exit hint.

/** The dictionary: lifted by [inputBarPadding] while the keyboard is shown. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeTabView(viewModel: HomeViewModel, searchButtonAnimationVisible: Boolean, inputBarPadding: PaddingValues) {
    Box(Modifier.padding(inputBarPadding)) {
        // HomePage(viewModel) joins here once home brings it (pending/app/ui/home/HomePageKt.kt) into the build.
    }
}

@Composable
fun LanrotiaTabView(viewModel: LanrotiaViewModel, backAction: () -> Unit) {
    BackHandler(onBack = backAction)
    lanrotiaPage(viewModel)
}

@Composable
fun JiziTabView(viewModel: JiziPageViewModel, backAction: () -> Unit) {
    BackHandler(onBack = backAction)
    JiziPage(viewModel)
}

@Composable
fun ArticleTabView(viewModel: ArticleViewModel, backAction: () -> Unit) {
    BackHandler(onBack = backAction)
    articlePage(viewModel)
}

@Composable
fun DashboardTabView(viewModel: DashboardViewModel) {
    DashboardPage(viewModel)
}
