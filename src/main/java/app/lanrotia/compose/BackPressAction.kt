/*
 * Forwards a back press to the dispatcher. For types 0 to 14 a null dispatcher is ignored, while
 * any other type throws NullPointerException when the dispatcher is null.
 */
package app.lanrotia.compose

import androidx.activity.OnBackPressedDispatcher

class BackPressAction(
    private val focusManager: OnBackPressedDispatcher?,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                focusManager?.onBackPressed()
            }

            else -> {
                focusManager!!.onBackPressed()
            }
        }
    }
}
