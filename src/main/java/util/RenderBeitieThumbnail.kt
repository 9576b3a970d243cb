package util

import com.galterel.shufa.data.LanrotiaWork

/** 作品卡片上的图：作品的封面 */
fun renderBeitieThumbnail(work: LanrotiaWork): String = work.coverUrl
