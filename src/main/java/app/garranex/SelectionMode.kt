package app.garranex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import app.dashboard.CharTables

/**
 * The puzzle's layouts. Classic ones (ThemeMode.JinMode off) run in columns from right to left,
 * modern ones in rows from left to right.
 */
enum class SelectionMode(val label: String, val jinLabel: String) {
    MultipleRow("多列", "多行"),
    SingleRow("单行", "單行"),
    SingleColumn("单列", "單列"),
    Couplet("对联", "對聯"),
    Crossword("斗方", "斗方");

    /**
     * Draws the singles on one picture, each centred in a square cell as large as the largest
     * single: [singlesPerLine] singles a line, [margin] px around them, [spacing] px between cells,
     * on the colour [background].
     */
    fun combine(singlesPerLine: Int, margin: Int, background: Int, items: Array<Bitmap?>, spacing: Int): Bitmap {
        val jin = ThemeMode.JinMode.value as Boolean
        val perLine = when (this) {
            MultipleRow -> singlesPerLine
            SingleRow, SingleColumn -> items.size
            Couplet -> (items.size + 1) / 2
            Crossword -> 2
        }
        val lines = (items.size + perLine - 1) / perLine
        val rowWise = this == SingleRow || (jin && this == MultipleRow)
        val columns = if (rowWise) minOf(perLine, items.size) else lines
        val rows = if (rowWise) lines else minOf(perLine, items.size)
        val cell = items.maxOf { maxOf(it?.width ?: 0, it?.height ?: 0) }
        val result = Bitmap.createBitmap(
            2 * margin + columns * cell + (columns - 1) * spacing,
            2 * margin + rows * cell + (rows - 1) * spacing,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawColor(background)
        items.forEachIndexed { i, item ->
            // A single whose image failed to load leaves its cell empty.
            if (item == null) return@forEachIndexed
            val column = if (rowWise) i % perLine else i / perLine
            val row = if (rowWise) i / perLine else i % perLine
            val x = margin + (if (jin) column else columns - 1 - column) * (cell + spacing)
            val y = margin + row * (cell + spacing)
            val scale = cell.toFloat() / maxOf(item.width, item.height)
            val w = (item.width * scale).toInt()
            val h = (item.height * scale).toInt()
            canvas.drawBitmap(item, null, Rect(x + (cell - w) / 2, y + (cell - h) / 2, x + (cell + w) / 2, y + (cell + h) / 2), null)
        }
        return result
    }

    companion object {
        /** The layouts offered for any count; Couplet and Crossword only fit some. */
        @Suppress("UNCHECKED_CAST")
        val basicLayouts by lazy { CharTables.rowLayouts() as List<SelectionMode> }
    }
}
