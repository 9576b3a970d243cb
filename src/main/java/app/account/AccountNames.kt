package app.account

import app.helpers.LocaleText
import com.galterel.shufa.data.GalterelUser

/*
 * The names the account screens read UserSession, AccountState and the signed-in user by, so that
 * their lines stand as written.
 */
fun UserSession.getUserId() = userId
fun UserSession.userId() = userId
fun UserSession.getUserName() = userName
fun UserSession.isLoggedIn() = isLoggedIn
fun UserSession.isLoginExpired() = isLoginExpired
fun UserSession.getLoginType() = loginType
fun UserSession.refresh() = refreshAccountState()

/** The login flag as the logout writes it. */
var UserSession.loggedIn: Boolean
    get() = isLoggedIn
    set(value) = MmkvVault.putBooleanById(LoginType.Login.key, value)

/** The login source kept for the next start (phone or password tab). */
var UserSession.currentLoginType: AuthRegion
    get() = loadLoginSource()
    set(value) = MmkvVault.putStringById(LoginType.Source.key, value.toString())

/** The VIP flag of this session, as the start's sync reads and clears it. */
var UserSession.vipStatus: Boolean
    get() = isVipFlag
    set(value) {
        isVipFlag = value
    }
val UserSession.isVipLogin get() = isVipFlag

/** A phone user's number as the server keeps it ("86" and the number), in its UID. */
var GalterelUser?.phone: String
    get() = this?.uid ?: ""
    set(value) {
        this?.uid = value
    }

/** A login tab's label before "登录": 手机 / 密码 in the app's script. */
fun AuthRegion.prefix() = when (this) {
    AuthRegion.Phone -> LocaleText.select("手机", "手機")
    AuthRegion.Password -> LocaleText.select("密码", "密碼")
    else -> displayName
}

fun AccountState.isLifetimeVip() = isLifetimeVip
fun AccountState.isVipExpired() = isVipExpired

fun AppSettings.putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
fun AppSettings.putString(key: String, value: String?) = putString2(key, value)

fun UserSession.isVip() = isVip

/** A text in the app's script, from its simplified and traditional forms (the VIP screen's). */
fun AppSettings.getValue(simplified: String, traditional: String) = LocaleText.select(simplified, traditional)
