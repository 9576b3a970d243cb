package app.lanrotia.compose

import android.content.Context
import android.content.Intent
import app.account.LanrotiaTextKt
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork

/** Opens the work screens from any screen (the Context extensions of SingleScreenKt). */
object LanrotiaContentHost {
    /** The work at the page of this image. */
    fun openWorkActivity(context: Context, image: LanrotiaImage) = context.openWorkActivity(image)

    fun openWorkIntroActivity(context: Context, work: LanrotiaWork) = context.openWorkIntroActivity(work)
}

internal fun Context.openWorkActivity(image: LanrotiaImage) {
    val intent = Intent(this, WorkActivity::class.java)
    // WorkActivity reads these exact extra keys, workIndex and workId, so any rename has to be
    // made on both sides.
    intent.putExtra("workIndex", image.index)
    intent.putExtra("workId", image.workOfImage.id)
    startActivity(intent)
}

internal fun Context.openWorkIntroActivity(work: LanrotiaWork) {
    val intent = Intent(this, WorkIntroActivity::class.java)
    // The key is the simple class name of LanrotiaWork, the one WorkIntroActivity looks it up
    // with.
    intent.putExtra(LanrotiaWork::class.simpleName, work.id)
    startActivity(intent)
}

/** The work of a page image, as the openers read it. */
private val LanrotiaImage.workOfImage get() = LanrotiaTextKt.workOfImage(this)
