/*
 * Maps a kind to a drawing action: 0 ends editing, 1 clears the strokes, and any other kind wipes
 * the history and drops the newest stroke.
 */
package app.ui2

import com.galterel.shufa.model.BaseDrawViewModel

class ViewModelAction(private val viewModel: BaseDrawViewModel, private val kind: Int) : () -> Unit {

    override fun invoke() = when (kind) {
        0 -> {
            viewModel.isEditing.value = false
        }
        1 -> {
            viewModel.clearStrokes()
        }
        else -> {
            viewModel.history.value = ArrayList()
            // A new list is assigned rather than editing in place, so observers get a changed
            // value; an empty list stays empty.
            viewModel.strokes.value = ArrayList(viewModel.strokes.value).apply {
                if (isNotEmpty()) removeAt(lastIndex)
            }
        }
    }
}
