/*
 * Fills a constrained box with a work's image and, for VIP works, lays an Android view badge over
 * it. The box's maximum constraints become the image's container size. The badge view is added
 * after the image, so it is stacked on top and matches the box in size.
 */
package app.lanrotia.compose

import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.view.VipBadge
import app.view.VipBadgeLayout
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

@Composable
internal fun BoxWithConstraintsScope.VipAndroidViewContent(work: LanrotiaWork, viewModel: LanrotiaViewModel) {
    // These maximums are pixel Ints; an unbounded parent yields Constraints.Infinity.
    val containerWidth = constraints.maxWidth
    val containerHeight = constraints.maxHeight

    work.Image(
        viewModel = viewModel,
        containerWidth = containerWidth,
        containerHeight = containerHeight,
    )

    if (work.vip) {
        val context = LocalContext.current
        // Remembered without keys, so one badge layout is built on the first VIP composition and
        // the AndroidView factory returns that same instance afterwards.
        val vipBadgeLayout = remember {
            VipBadgeLayout(context).apply {
                setBackgroundColor(Color.Transparent.toArgb())
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                badge = VipBadge()
                invalidate()
            }
        }

        AndroidView(
            factory = {
                vipBadgeLayout
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
