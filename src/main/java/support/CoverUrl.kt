package support

import com.galterel.shufa.data.LanrotiaWork

/** The URL of the work's cover image. */
fun LanrotiaWork.coverUrl() = coverUrl
