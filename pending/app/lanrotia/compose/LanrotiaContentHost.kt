package app.lanrotia.compose

import android.content.Context
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork

/** Opens the work screens from any screen (the Context extensions of SingleScreenKt). */
object LanrotiaContentHost {
    /** The work at the page of this image. */
    fun openWorkActivity(context: Context, image: LanrotiaImage) = context.openWorkActivity(image)

    fun openWorkIntroActivity(context: Context, work: LanrotiaWork) = context.openWorkIntroActivity(work)
}
