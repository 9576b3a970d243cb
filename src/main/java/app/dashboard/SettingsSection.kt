package app.dashboard

import app.calligraphy.UiHelper

/** The pages of the settings screen; key() is the setting a page's switch keeps. */
enum class SettingsSection {
    Home, Jizi, Language, Lanrotia, SingleRotate;

    fun key() = "settings$name"

    /** The page's title, as the settings list names its row. */
    val title: String
        get() = UiHelper.toLocalVariant(
            when (this) {
                Home -> "settings"
                Jizi -> "title_jizi"
                Language -> "ui_language"
                Lanrotia -> "title_lanrotia"
                SingleRotate -> "single_rotate"
            }
        )
}
