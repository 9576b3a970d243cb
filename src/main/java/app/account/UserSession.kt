/*
 * Stores the logged-in user in MMKV and derives login and VIP status from those values. `saveUser`
 * writes the profile, the VIP data and the phone numbers, then calls `refreshAccountState`, which
 * reads everything back from MMKV into `AccountState` so the Compose UI recomposes. Most getters
 * read MMKV on every access. `isVipFlag` and `currentUser` are in-memory copies that only `init`
 * and `saveUser` set.
 */
package app.account

import app.util.zhHant
import com.galterel.shufa.data.GalterelUser
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * 会话管理 — 负责用户登录、VIP 状态的保存与读取。
 */
object UserSession {

    /** 当前登录用户（内存缓存） */
    @JvmField
    var currentUser: GalterelUser? = null

    /** VIP 状态内存缓存（初始化时从 MMKV 加载，登录时更新） */
    @JvmField
    var isVipFlag: Boolean = false

    /**
     * Runs on first access to `UserSession`, so the status text and `isVipFlag` start from the
     * values persisted by the previous session.
     */
    init {
        // 初始化状态文本
        AccountState.statusText.value = buildVipStatusText()
        // 从 MMKV 加载 VIP 状态
        isVipFlag = isVip
    }

    /** 获取当前的登录方式枚举 */
    val loginType: AuthRegion
        get() = when (loadLoginSource()) {
            // Only Phone and Password are passed through; any other stored source is reported as
            // Phone.
            AuthRegion.Phone -> AuthRegion.Phone
            AuthRegion.Password -> AuthRegion.Password
            else -> AuthRegion.Phone // 默认按手机登录处理
        }

    /** 当前登录用户名 */
    @JvmStatic
    val userName: String
        get() = MmkvVault.getStringById("userItem_name", "")!!

    /** 当前用户 ID */
    @JvmStatic
    val userId: String
        get() = MmkvVault.getStringById("userItem_id", "")!!

    /** 是否已登录 */
    @JvmStatic
    val isLoggedIn: Boolean
        get() = MmkvVault.getBooleanById("userItem_login", LoginType.Login.defaultValue as Boolean)

    /** 当前用户是否为 VIP */
    @JvmStatic
    val isVip: Boolean
        get() = MmkvVault.getBooleanById(LoginType.IsVip.key, false)

    /** 上次登录时间是否已超过允许的天数（至少 30 天）。 */
    @JvmStatic
    val isLoginExpired: Boolean
        get() {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // 登录时间为 ISO 8601 格式，需先替换 T 为空格，再去除末尾的小数秒和 Z
                val cleaned = MmkvVault.getStringById("userItem_loginTime", "")!!.replace("T", " ")
                // Strips a trailing fraction and optional Z, so "...T10:00:00.123Z" becomes "...
                // 10:00:00".
                val dateStr = cleaned.replace(Regex("""\.[0-9]+[Z]?$"""), "")
                val lastLogin = sdf.parse(dateStr) ?: return false
                val diff = (System.currentTimeMillis() - lastLogin.time) / 86400000
                // The stored limit is raised to at least 30 days: a stored 10 gives 30, and a
                // missing value gives 90. `diff` counts whole days, so it must be strictly greater
                // than the limit. A parse failure reports the login as not expired.
                val expireDays = max(30, MmkvVault.getIntById("loginExpiredDays", 90))
                return diff > expireDays
            } catch (e: Exception) {
                println("lastLogin null")
            }
            return false
        }

    /** 从 MMKV 读取登录来源 */
    @JvmStatic
    fun loadLoginSource(): AuthRegion {
        val name = MmkvVault.getStringById(LoginType.Source.key, LoginType.Source.defaultValue as String)!!
        // `valueOf` throws `IllegalArgumentException` when the stored name matches no `AuthRegion`
        // constant.
        return AuthRegion.valueOf(name)
    }

    /** 生成用户的 VIP 状态描述文案（简体、繁体） */
    fun buildVipStatusText(): String {
        // A user who is logged in but not VIP is shown as expired only when an expiry date was
        // saved; otherwise the text is "not opened".
        if (!isLoggedIn) return "未登录".zhHant("未登錄")
        if (!isVip) {
            val expired = MmkvVault.getStringById(LoginType.VipExpired.key, "")!!
            if (expired.isNotEmpty()) return "已过期".zhHant("已過期")
            return "未开通".zhHant("未開通")
        }
        return "已开通".zhHant("已開通")
    }

    /**
     * 保存登录用户信息到 MMKV，并同步更新全局 AccountState。
     */
    @JvmStatic
    fun saveUser(user: GalterelUser) {
        currentUser = user
        // 保存用户的基本信息到本地缓存
        MmkvVault.putStringById(LoginType.Source.key, user.loginSource.toString())
        // Each `!!` throws if that field of the user is null. Earlier puts have already been
        // written by then.
        MmkvVault.putStringById("userItem_name", user.username!!)
        MmkvVault.putStringById("userItem_avatar", user.avatarUrl!!)
        MmkvVault.putStringById("userItem_id", user.id!!)
        MmkvVault.putBooleanById("userItem_login", true)
        MmkvVault.putStringById("userItem_loginTime", user.lastLogin!!)
        // 保存 VIP 状态和过期时间到本地
        val vip = user.vip
        MmkvVault.putBooleanById(LoginType.IsVip.key, vip)
        isVipFlag = vip
        // 保存 VIP 过期日期，null 存为空字符串
        val vipExpired = user.vipExpired ?: ""
        MmkvVault.putStringById(LoginType.VipExpired.key, vipExpired)
        // 先清空两种登录方式保存的号码
        MmkvVault.getMmkv().putString("userItem_PasswordPhone", "")
        MmkvVault.getMmkv().putString("userItem_phone", "")
        val source = user.source
        // 按登录方式保存号码
        when (source) {
            "Password" -> {
                // 密码登录：把新手机号追加到登录过的手机号列表
                val passwordPhone = user.passwordPhone()
                if (passwordPhone != null && passwordPhone.isNotEmpty() && !LoginPreferences.containsPhone(passwordPhone)) {
                    // With an empty list this yields ",13900,", and then ",13900,,15000,", which
                    // is the comma-wrapped format `containsPhone` relies on.
                    LoginPreferences.loginPhones = "${LoginPreferences.loginPhones},$passwordPhone,"
                }

                // 保存去掉 "lr" 的 UID
                val uid = user.uid
                // Removes every "lr" in the UID, so "lr123" becomes "123"; a null UID is stored as
                // an empty string.
                val noPrefix = if (uid != null) uid.replace("lr", "") else ""
                MmkvVault.getMmkv().putString("userItem_PasswordPhone", noPrefix)
            }
            else -> {
                // 其他登录方式：保存 UID
                val phone = user.uid ?: ""
                MmkvVault.getMmkv().putString("userItem_phone", phone)
            }
        }
        // 写入信息后，推送 Compose 状态
        refreshAccountState()
    }

    /** 重新读取 MMKV 中的用户信息，同步到 AccountState 并触发 Compose 重组。 */
    @JvmStatic
    fun refreshAccountState() {
        // Values are read back from MMKV rather than from the user object, so `AccountState`
        // always mirrors what was persisted.
        AccountState.isLoggedIn.value = isLoggedIn
        AccountState.isVip.value = isVip
        AccountState.userName.value = userName
        AccountState.vipExpiredDate.value = MmkvVault.getStringById(LoginType.VipExpired.key, "")!!
        AccountState.statusText.value = buildVipStatusText()
        LanrotiaCatalog.reload()
    }
}
