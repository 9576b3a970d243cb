package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import app.lanrotia.compose.verticalSpacer

/**
 * Kinds 9 and 10 of app.ui.SingletonLambda (the item under a collapsed group of the works' switches,
 * ComposeLambdaSetG's button, and under a collapsed collection group, ComposeLambdaSetH), moved here
 * as written: that dispatcher reaches every screen of the app.
 */
class SingletonLambda {
    companion object {
        @JvmField val LAMBDA_9: @Composable LazyItemScope.() -> Unit = {
            lightHorizontalDivider()
        }
        @JvmField val LAMBDA_10: @Composable LazyItemScope.() -> Unit = {
            verticalSpacer(height = 0.dp)
        }
    }
}
