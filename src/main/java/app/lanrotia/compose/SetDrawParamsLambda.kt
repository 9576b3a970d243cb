/*
 * Persists a drawing width or color choice under a settings key and pushes the matching option
 * into the shared SingleViewModel state.
 */
package app.lanrotia.compose

import app.account.AppSettings
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel

/**
 * 0 → setDrawWidth, 1 → setDrawColor, else → noOp (参数返回原值)
 */
class SetDrawParamsLambda(
    private val value: Int,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val key = "drawWidthKey"
                AppSettings.putInt2(key, value)
                val opts = SingleViewModel.sizeOptions
                // The chosen option wraps around the list size: with 5 size options, value 7
                // selects index 2.
                val i = value % opts.size
                SingleViewModel.drawWidth.intValue = (opts[i] as Number).toInt()
                return Unit
            }
            1 -> {
                val key = "drawColor"
                AppSettings.putInt2(key, value)
                val colors = SingleViewModel.colorOptions
                // The color branch reads the stored setting back rather than using value directly,
                // defaulting to 0.
                val idx = AppSettings.getInt2("drawColor", 0) % colors.size
                SingleViewModel.drawColor.value = colors[idx]
                return Unit
            }
            else -> return value
        }
    }
}
