package app.dashboard

/** The pages of the settings screen; key() is the setting a page's switch keeps. */
enum class SettingsSection {
    Home, Jizi, Language, Lanrotia, SingleRotate;

    fun key() = "settings$name"
}
