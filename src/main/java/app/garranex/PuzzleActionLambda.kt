/*
 * Maps an action code to a puzzle operation: 0 saves, 1 shows the dialog, and any other code hides
 * it.
 */
package app.garranex

import com.galterel.shufa.ui.tool.PuzzleViewModel

class PuzzleActionLambda(private val actionId: Int,
    private val viewModel: PuzzleViewModel) : () -> Unit {
  override fun invoke() {
    when (actionId) {
      0 -> viewModel.onSave()
          1 -> viewModel.showDialog.value = true
          else -> viewModel.showDialog.value = false
    }
  }
}
