/*
 * Dispatches one-argument screen callbacks by caseIndex: building the article page's lazy items,
 * feeding the analysis slider into a step analysis, and turning touch down and up events into
 * owner callbacks. Two top-level helpers adapt ScreenEventLambda and ClickActionLambda to the
 * plain function types that the analysis screen's slider and button take.
 */
package app.ui.compose

import android.content.Context
import android.view.MotionEvent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import app.vision.ProcessorOptions as AnalysisItem
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleSection



/**
 * Shared one-argument callback for several screens; [caseIndex] selects the handler.
 */
class ScreenEventLambda(
    val owner: Any?,
    val state: Any?,
    val state1: Any?,
    val context: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Fixes the index at 2 and moves the context into the last slot, where case 2 reads it.
     */
    constructor(
        model: AnalyzeViewModel,
        context: Context,
        state: MutableIntState,
        state1: MutableState<*>
    ) : this(model, state, state1, context, 2)

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                o as LazyListScope
                val l1 = owner as State<List<ArticleSection>?>
                val list = l1.value
                // With a null list no section items are added, but the list-end item below is
                // still appended.
                if (list != null) {
                    val state2 = state as State<Set<Article>?>
                    val model = state1 as ArticleViewModel
                    val ctx = context as Context
                    for (section in list) {
                        // Each section adds two items, its header and then its article rows, so n
                        // sections give 2n+1 items counting the end item.
                        o.item {
                            ArticleSectionItem(section)(this)
                        }
                        o.item {
                            ArticleItemContent(section, state2, model, ctx).invoke(this)
                        }
                    }
                }
                o.item(content = ArticlePageLambdas.listEnd)
            }
            2 -> {
                val progress = (o as Number).toFloat()
                val index = state as MutableIntState
                // The slider value is truncated toward zero, so 3.7 becomes step 3, and is stored
                // before the analysis runs with that step.
                index.intValue = progress.toInt()
                (owner as AnalyzeViewModel).analyze(
                    (state1 as MutableState<AnalysisItem?>).value,
                    context as Context,
                    false,
                    index.intValue
                )
            }
            else -> {
                val event = o as MotionEvent
                val action = event.action
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP: down passes state to the owner
                // callback, up runs state1 and then passes context to the owner; other actions
                // call nothing.
                if (action == 0) {
                    (owner as Function1<Any?, Unit>)(state)
                } else if (action == 1) {
                    (state1 as Function0<Unit>).invoke()
                    (owner as Function1<Any?, Unit>)(context)
                }
                // Returns true for every motion event, ignored ones included.
                return true
            }
        }
        return Unit
    }
}

/** The analysis screen's slider, as the Slider takes it: case 2 above. */
fun ProgressChangeHandler(model: AnalyzeViewModel, context: Context, state: MutableIntState, state1: MutableState<*>): (Float) -> Unit =
    ScreenEventLambda(model, context, state, state1).let { { value -> it(value) } }

/** The analysis screen's check button: kind 6 of ClickActionLambda, the chosen analysis applied as a new step. */
fun ScreenEventLambda(model: AnalyzeViewModel, context: Context, state: MutableState<*>, caseIndex: Int): () -> Unit =
    ClickActionLambda(model, context, state, caseIndex).let { { it() } }
