/*
 * Holds the account data the UI reads as Compose mutable states, refreshed from `UserSession`. The
 * two getters below derive VIP status from `isVip` and `vipExpiredDate`. For example, `isVip` true
 * with an empty expiry counts as lifetime VIP, and `isVip` false with a non-empty expiry counts as
 * expired.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.VipPackage

/**
 * 全局账号状态——Compose 自动追踪读写。
 * 由 [UserSession.refreshAccountState] 更新。
 */
object AccountState {
    /** 是否已登录 */
    val isLoggedIn = mutableStateOf(false)

    /** 当前用户名 */
    val userName = mutableStateOf("")

    /** 是否已开通 VIP */
    val isVip = mutableStateOf(false)

    /** VIP 过期日期，空字符串表示未设置 */
    val vipExpiredDate = mutableStateOf("")

    val userState = mutableStateOf<List<VipPackage>?>(null)

    /** The VIP packages (vip_packages.json) under the names the VIP screen loads them by. */
    val user get() = userState
    /**
     * Both `user` and `configState` return the same `userState` object, so a write through either
     * name is seen under all three.
     */
    val configState get() = userState

    /** 设置页用户显示文本 */
    val statusText = mutableStateOf("")

    /**
     * VIP 是否已过期：有过期日期但当前不是 VIP。
     */
    val isVipExpired: Boolean
        get() = vipExpiredDate.value.isNotEmpty() && !isVip.value

    /**
     * 是否为终身 VIP：当前是 VIP 且没有过期日期。
     */
    val isLifetimeVip: Boolean
        get() = isVip.value && vipExpiredDate.value.isEmpty()
}
