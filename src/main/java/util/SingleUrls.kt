package util

import com.galterel.shufa.data.LanrotiaSingle

fun originalUrl(single: LanrotiaSingle) = app.util.imageUrl(single)

fun thumbnailUrl(single: LanrotiaSingle) = app.util.thumbnailUrl(single)
