/*
 * Holds the puzzle screen's state and the callbacks that PuzzleActivity binds in onCreate, each of
 * which does nothing until then.
 */
package com.galterel.shufa.ui.tool

import android.graphics.Bitmap

import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.model.AppViewModel

import app.garranex.SelectionMode
import app.ui2.DialogState

class PuzzleViewModel : AppViewModel() {
    val dialogState = DialogState()
    val confirmDialogState = DialogState()

    val showDialog = mutableStateOf(false)
    val isProcessing = mutableStateOf(false)
    /**
     * A plain list rather than snapshot state, so adding items does not by itself recompose the
     * screen.
     */
    val puzzleItems = mutableListOf<PuzzleItem>()
    val selectionMode = mutableStateOf(SelectionMode.MultipleRow)

    val pendingBitmap = mutableStateOf<Bitmap?>(null)

    var onSave: () -> Unit = {}
    var onPick: () -> Unit = {}
    var onBitmap: (Bitmap) -> Unit = {}
}
