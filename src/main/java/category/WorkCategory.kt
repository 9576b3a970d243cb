package category

import lanrotia.LanrotiaOrderPrefs

/** The categories the works are grouped by: the order the user picked for the works list. */
object WorkCategory {
    fun all() = LanrotiaOrderPrefs.loadOrderType()
}
