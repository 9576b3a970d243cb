package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.vision.ProcessorOptions as AnalysisItem
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

/**
 * The analysis screen's slider (kind 2 of ScreenEventLambda before): the chosen operation is run
 * again at the slider's value, without a new undo step.
 */
class ProgressChangeHandler(
    val owner: AnalyzeViewModel,
    val context: Context,
    val state: MutableIntState,
    val state1: MutableState<*>,
) : (Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Float) {
        when (2) {
            2 -> {
                val progress = (o as Number).toFloat()
                val index = state as MutableIntState
                // The progress value is truncated, so a slider value of 3.7 selects index 3.
                index.intValue = progress.toInt()
                (owner as AnalyzeViewModel).analyze(
                    (state1 as MutableState<AnalysisItem?>).value,
                    context as Context,
                    false,
                    index.intValue
                )
            }
        }
    }
}

/**
 * The analysis screen's check button (kind 6 of app.ui.compose.ClickActionLambda before): the
 * chosen analysis is applied as a new step.
 */
fun ScreenEventLambda(owner: AnalyzeViewModel, arg: Context, state: MutableState<*>, caseIndex: Int): () -> Unit =
    AnalyzeCheckAction(owner, state, arg, caseIndex)

private class AnalyzeCheckAction(val owner: Any?, val state: Any?, val arg: Any?, val caseIndex: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex) {
            6 -> {
                val cls = this.owner as AnalyzeViewModel
                cls.analyze((this.state as MutableState<AnalysisItem?>).value, this.arg as Context, true, null)
            }
        }
    }
}
