package mapping

import com.galterel.shufa.data.LanrotiaWork

/** 碑帖页的一项：一部作品（同名作品由 WorkRepository.toSectionMap 合并） */
fun LanrotiaWork.toBeitieDataEntity(): List<LanrotiaWork> = listOf(this)
