/*
 * Counts how many times each feature is used per day in MMKV and checks those counts against
 * per-key daily limits fetched from the server. `loadConstraints` must fill the limits before
 * `isLimitReached` is asked about a key. VIP users are never counted and never blocked.
 */
package app.account

import app.calligraphy.ApiProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日使用次数限制器。
 *
 * 按日期记录各功能当天的使用次数，VIP 用户不受限制。
 * 每日额度从服务端拉取。
 */
object DailyLimiter {
    /** The object itself, for the callers that read DailyLimiter.instance. */
    @JvmField
    val instance = this


    /** 记录使用次数时所用的日期格式 */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    /** 各功能的每日额度，键与使用次数的存储键相同 */
    private val dailyLimits: HashMap<String, Int> by lazy { HashMap<String, Int>() }

    /**
     * 读取今天已使用次数。存储格式为 "日期,次数"，日期不是今天时返回 0。
     */
    fun readTodayCount(key: String): Int {
        // Stored as "date,count", with the date written by the same `dateFormat`, so it compares
        // equal to today's string on the same day.
        val raw = MmkvVault.getMmkv().getString(key, "")!!
        if (raw.isEmpty()) return 0
        return try {
            val today = dateFormat.format(Date())
            val parts = raw.split(',')
            // A value such as "<today>,3" returns 3. A value from an earlier day returns 0, so the
            // count resets each day without deleting anything. A malformed value falls into the
            // catch and also gives 0.
            if (today == parts[0]) parts[1].toInt() else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 记录一次使用
     */
    fun recordUse(key: String) {
        // VIP uses are not stored, so a user who stops being VIP starts from whatever count was
        // saved before.
        if (UserSession.isVip) return
        val count = readTodayCount(key) + 1
        MmkvVault.getMmkv().putString(key, "${dateFormat.format(Date())},$count")
    }

    /**
     * 检查是否超限
     */
    fun isLimitReached(key: String): Boolean {
        if (UserSession.isVip) return false
        // 该键的额度必须已存在
        val dailyLimit: Int = dailyLimits[key]!!
        return readTodayCount(key) >= dailyLimit
    }

    /**
     * 从服务端拉取每日额度限制。
     * 失败时只打印错误信息。
     */
    suspend fun loadConstraints() {
        try {
            val constraints = ApiProvider.getConfigApi().getConstraints()

            for ((key, value) in constraints) {
                // Server entries overwrite earlier limits with the same key; keys the server omits
                // keep their old value.
                dailyLimits[key] = value.toInt()
            }
        } catch (e: Exception) {
            // On failure, the limits loaded so far stay in place.
            println("failed to get constraint ${e.message}")
        }
    }
}
