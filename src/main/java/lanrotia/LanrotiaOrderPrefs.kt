package lanrotia

import app.account.AppSettings

object LanrotiaOrderPrefs {
    /**
     * Any stored name that is not a LanrotiaOrderType constant, or a null, falls back to Default
     * rather than failing.
     */
    fun loadOrderType(): LanrotiaOrderType {
        return try {
            val order = AppSettings.getString2("lanrotiaOrderType", "Default")
            LanrotiaOrderType.valueOf(order!!)
        } catch (e: Exception) {
            LanrotiaOrderType.Default
        }
    }

    /** Whether the works tab lists the works (true) or shows their covers in a grid. */
    var isListMode: Boolean
        get() = AppSettings.getBoolean2("lanrotiaListMode", false)
        set(value) = AppSettings.putBoolean2("lanrotiaListMode", value)
}
