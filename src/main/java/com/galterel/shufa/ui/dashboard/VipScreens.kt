package com.galterel.shufa.ui.dashboard

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.calligraphy.toLocalVariant
import app.dashboard.PayActivityLoader
import app.dashboard.PayContentLambda
import app.dashboard.VipContent
import app.view.AppDialog
import app.view.NavigationRow

/** The VIP screen: the packages, the user's VIP state and the buy button. */
@Composable
fun VipScreen(activity: VipActivity) = VipContent(activity.viewModel)

/** The pay screen: its dialog, and the order of the chosen package with the pay button. */
@Composable
fun PayContent(activity: PayActivity) {
    AppDialog(activity.dialogHost)
    Scaffold(
        topBar = { NavigationRow(title = toLocalVariant("pay"), onBackClicked = { activity.onBackPressedDispatcher.onBackPressed() }) },
    ) { PayContentLambda({ PayActivityLoader(0, activity)() }, activity.vipPackage)(it) }
}
