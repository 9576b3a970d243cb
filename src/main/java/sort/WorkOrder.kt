package sort

import lanrotia.LanrotiaOrderPrefs

/** 用户在碑帖页选的作品排序 */
object WorkOrder {
    fun current() = LanrotiaOrderPrefs.loadOrderType()
}
