package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import app.account.AppSettings

class SingleViewModel : BaseDrawViewModel() {
    override val historySource: HistorySource
        get() = HistorySource.SearchLanrotia

    val strokes2 = ArrayList<Any?>()

    val undoCount = mutableIntStateOf(0)
    val redoCount = mutableIntStateOf(0)

    companion object {
        // Options for UI
        val sizeOptions = listOf(10, 15, 20)
        val colorOptions = listOf(
            ThemeColors.primaryColor(),
            Color.Blue,
            Color.Yellow,
            Color.Green
        )
        val colorPalette = listOf(
            Color.White, Color.White,
            Color.Black, Color.Black
        )
        // The stored index is taken modulo the option count so an out-of-range value still picks a
        // valid size; with the default 1 this is 15.
        val drawWidth = mutableIntStateOf(sizeOptions[AppSettings.getInt("drawWidthKey", 1) % sizeOptions.size])
        // Same modulo guard as the width; the default 0 picks the theme primary color.
        val drawColor = mutableStateOf(colorOptions[AppSettings.getInt("drawColor", 0) % colorOptions.size])
    }
}
