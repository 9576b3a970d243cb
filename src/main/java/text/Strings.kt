package text

import app.calligraphy.UiHelper

/** 按键取界面文字（简繁由 UiHelper 决定） */
object Strings {
    fun byKey(key: String): String = UiHelper.toLocalVariant(key)
}
