package image

import app.account.LanrotiaTextKt.isVipOnly
import app.util.imageUrl
import app.util.vipImageUrl
import com.galterel.shufa.data.LanrotiaSingle

/**
 * The URL of the image the single's page shows: its full-size image when it can be seen (a free
 * single, or a VIP user), else the reduced one (as app.view.PhotoView's pageTitle).
 */
fun LanrotiaSingle.pageTitle() = if (isVipOnly(this)) vipImageUrl(this) else imageUrl(this)
