package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import app.lanrotia.compose.verticalSpacer

/**
 * Kinds 9, 10 and 12 of app.ui.SingletonLambda (the item under a collapsed group of the works' switches,
 * ComposeLambdaSetG's button, under a collapsed collection group, ComposeLambdaSetH, and
 * ComposeLambdaSetB's body), moved here as written: that dispatcher reaches every screen of the app.
 */
class SingletonLambda {
    companion object {
        @JvmField val LAMBDA_9: @Composable LazyItemScope.() -> Unit = {
            lightHorizontalDivider()
        }
        @JvmField val LAMBDA_10: @Composable LazyItemScope.() -> Unit = {
            verticalSpacer(height = 0.dp)
        }
        @JvmField val LAMBDA_12: @Composable LazyItemScope.() -> Unit = {
            lightHorizontalDivider()
            verticalSpacer(height = 5.dp)
        }
    }
}
