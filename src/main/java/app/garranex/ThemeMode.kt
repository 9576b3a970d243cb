package app.garranex

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.account.AppSettings
import app.dashboard.CharTables

/**
 * The puzzle's settings. Each one keeps its saved value in a state ([value]): the modern layout
 * flag, the background colour, or the index of the picked option of a settings tab.
 */
enum class ThemeMode {
    JinMode, CharPerColumnRow, InsetGap, BgColor, SingleGap;

    private val key get() = "puzzle$name"

    val value: Any? get() = states[this]!!.value

    /** The saved value; a tab starts at its fourth option (5 characters, 15dp, 9dp). */
    fun defaultValue(): Any = when (this) {
        JinMode -> AppSettings.getBoolean2(key, false)
        BgColor -> ColorMode.valueOf(AppSettings.getString2(key, ColorMode.White.name)!!)
        else -> AppSettings.getInt2(key, 3)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val modes = lazy(CharTables.columnLayouts) as Lazy<List<ThemeMode>>
        @Suppress("UNCHECKED_CAST")
        val states by lazy { CharTables.columnStyleStates() as Map<ThemeMode, MutableState<Any>> }
        @Suppress("UNCHECKED_CAST")
        val primaryOptions by lazy { CharTables.rangeList() as List<Int> }
        @Suppress("UNCHECKED_CAST")
        val secondaryOptions by lazy { CharTables.numbersBy5() as List<Int> }
        @Suppress("UNCHECKED_CAST")
        val tertiaryOptions by lazy { CharTables.numbersBy3() as List<Int> }

        fun put(mode: ThemeMode, value: Any) {
            states[mode]!!.value = value
            when (value) {
                is Boolean -> AppSettings.putBoolean2(mode.key, value)
                is Int -> AppSettings.putInt2(mode.key, value)
                else -> AppSettings.putString2(mode.key, value.toString())
            }
        }

        fun saveSelection(mode: ThemeMode, index: Int) = put(mode, index)
    }
}

/** The puzzle's background. */
enum class ColorMode(val color: Int) {
    White(Color.WHITE), Black(Color.BLACK)
}
