package app.account

import com.galterel.shufa.model.ChineseVersion

// The settings under the names the splash screen reads them by (it imports AppSettings as Settings
// and UserSession as Account).

/** The script the texts are shown in; reading it settles it before the first screen. */
val AppSettings.version: ChineseVersion get() = getChineseVersion()

/** Whether the server's config turned the splash ad on. */
val AppSettings.splashAdEnabled: Boolean get() = showAd

fun AppSettings.hasAgreedPrivacy() = agreePrivacyTerms

fun AppSettings.agreePrivacyTerms(agreed: Boolean) {
    agreePrivacyTerms = agreed
}

/** A VIP sees no ads. */
fun UserSession.isAdFree() = isVip
