/*
 * Exposes login-related MMKV values as delegated properties. Phone numbers that have been used for
 * login are kept in one string where each number is wrapped in commas.
 */
package app.account

/**
 * 登录相关的偏好设置 — 封装手机号记录、隐私协议勾选等 MMKV 读写 */
object LoginPreferences {
    private val loginPhonesDelegate = StringPreferenceDelegate("loginPhones")

    /**
     * 登录过的手机号，以逗号分隔 */
    var loginPhones: String by loginPhonesDelegate

    private val lastPasswordPhoneDelegate = StringPreferenceDelegate("lastPasswordPhone")

    /**
     * 上次密码登录的手机号 */
    var lastPasswordPhone: String by lastPasswordPhoneDelegate

    private val lastPasswordDelegate = StringPreferenceDelegate("lastPassword")

    /**
     * 上次密码登录的密码 */
    var lastPassword: String by lastPasswordDelegate

    private val lastPhoneNumberDelegate = StringPreferenceDelegate("lastPhoneNumber")

    /**
     * 上次验证码登录的手机号 */
    var lastPhoneNumber: String by lastPhoneNumberDelegate

    private val verifyCodeFreeDelegate = BooleanPreference("keyCodeFree", true)

    /**
     * 是否免验证码，默认 true */
    var verifyCodeFree: Boolean by verifyCodeFreeDelegate

    private val verifyPrivacyDelegate = BooleanPreference("verifyPrivacy", false)

    /**
     * 用户是否已勾选同意隐私协议，默认 false */
    var verifyAgreePrivacy: Boolean by verifyPrivacyDelegate
    /**
     * Shares its delegate with `verifyAgreePrivacy`, so both names read and write the same
     * "verifyPrivacy" value.
     */
    var verifyPrivacy: Boolean by verifyPrivacyDelegate

    /**
     * 手机号是否在登录过的手机号列表中 */
    fun containsPhone(phone: String): Boolean {
        if (phone.isNotEmpty()) {
            // Searching for the number with commas on both sides matches only whole entries. For
            // example, ",13900,,15000," contains ",13900," but not ",1390,".
            return loginPhones.contains(",$phone,")
        }
        return false
    }
}
