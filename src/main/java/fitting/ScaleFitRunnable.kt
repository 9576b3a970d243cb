package fitting

import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * Posted once the single's image view has its padding: fits the image anew inside the padded view.
 * mismatch is the relative difference of the image and the view along the side that limits the fit.
 */
class ScaleFitRunnable(
    private val holder: SingleActivity.SingleViewHolder,
    private val mismatch: Float,
    private val width: Int,
    private val height: Int,
) : Runnable {
    override fun run() = holder.binding.singleImage.resetScaleAndCenter()
}
