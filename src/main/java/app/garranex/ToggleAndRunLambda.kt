package app.garranex

import androidx.compose.runtime.MutableState

class ToggleAndRunLambda : () -> Unit {
  private val mode: Int
  private val flag: MutableState<Boolean>
  private val action: () -> Unit
  override fun invoke() {
    // Mode 0 runs the action then clears the flag; otherwise the flag flips before the action
    // runs.
    when (mode) {
      0 -> {
        action()
        flag.value = false
      }
      else -> {
        flag.value = !flag.value
        action()
      }
    }
  }

  /** Lambda body: toggle boolean then run action. */
  constructor(flag: MutableState<Boolean>, action: () -> Unit) {
    mode = 1
    this.flag = flag
    this.action = action
  }

  /** Lambda body: run action then set false. */
  constructor(action: () -> Unit, flag: MutableState<Boolean>) {
    mode = 0
    this.flag = flag
    this.action = action
  }
}
