/*
 * An introduction screen for one work. onPrepare loads the work by the id in the launch intent,
 * and the Compose content renders it inside AppTheme. The cover loads asynchronously with
 * crossfade and fit scaling, inside a border whose width depends on the painter. Tapping the cover
 * opens WorkActivity with the work's id, the same path the companion's onAction takes.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.size.Scale
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import helpers.isBorderless
import media.rememberImageRequestBuilder
import app.account.WorkRepository
import screens.WorkIntroSlots
import app.theme.AppTheme

class WorkIntroActivity : BaseComposeActivity() {
    /**
     * Assigned only in onPrepare; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var work: LanrotiaWork

    companion object {
        fun startWorkActivity(activity: WorkIntroActivity) {
            val intent = Intent(activity, WorkActivity::class.java).apply {
                // The id is sent under the literal key "workId", which is not the class-name key
                // onPrepare reads in this activity.
                putExtra("workId", activity.work.id)
            }
            activity.startActivity(intent)
        }

        /** The introduction's view button opens the work. */
        @JvmStatic
        fun onAction(activity: WorkIntroActivity) = startWorkActivity(activity)
    }

    @Composable
    override fun ActivityContent() {
        AppTheme(topBar = WorkIntroSlots.topBar) {
            WorkIntroContent(activity = this)
        }
    }

    override fun onPrepare() {
        // The id is read under LanrotiaWork's simple class name. Missing extras throw here, and a
        // missing key yields getInt's default of 0.
        val workId = intent.extras!!.getInt(LanrotiaWork::class.simpleName)
        // The !! throws if the repository has no work for the id, so this screen never runs
        // without a work.
        work = WorkRepository.getWorkById(workId)!!
    }

    /** The cover at the head of the introduction. */
    @Composable
    fun Header() = CoverImage()

    @Composable
    fun CoverImage() {
        val request = work.coverUrl.rememberImageRequestBuilder()
        request.crossfade(true)
        request.scale(Scale.FIT)
        val painter = rememberAsyncImagePainter(request.build())
        // Modifier order sets the layout: outer padding, then the border, then 3 dp inner padding,
        // then a 100 dp height cap and clip. Because clickable comes after clip, the tap area and
        // ripple are confined to the clipped image inside the frame.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .border(
                    width = if (painter.isBorderless()) 0.dp else 1.dp,
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    shape = MaterialTheme.shapes.small
                )
                .padding(3.dp)
                .wrapContentWidth()
                .heightIn(max = 100.dp)
                .clip(MaterialTheme.shapes.small)
                .clickable { startWorkActivity(this) },
            contentScale = ContentScale.FillHeight
        )
    }
}
