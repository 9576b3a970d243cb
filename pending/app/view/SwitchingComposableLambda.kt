/*
 * Holds the arguments for one of two buttons and draws it when invoked. The constructor used sets
 * kind, and invoke casts the stored argument and content back to the types that constructor took
 * before calling AppDialogButton or DropDownMenuButton.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class SwitchingComposableLambda : @Composable () -> Unit {
  /**
   * 0 comes from the TabItem constructor and 1 from the MenuItemContent one; any value other than
   * 0 draws the drop-down button.
   */
  private val kind: Int
  private val argument: Any
  private val state: MutableState<Any>
  private val modifier: Modifier
  private val content: Any
  private val callback: () -> Unit

  constructor(text: String, modifier: Modifier, item: TabItem, state: MutableState<Any>, callback: () -> Unit) : super() {
    this.kind = 0
    this.argument = text
    this.modifier = modifier
    this.content = item
    this.state = state
    this.callback = callback
  }

  constructor(value: Any, state: MutableState<Any>, modifier: Modifier, item: MenuItemContent, callback: () -> Unit) : super() {
    this.kind = 1
    this.argument = value
    this.modifier = modifier
    this.content = item
    this.state = state
    this.callback = callback
  }

  @Composable
  override operator fun invoke() {
    when (this.kind) {
      0 -> AppDialogButton(text=this.argument as String, modifier=modifier, item=this.content as TabItem, state=state, callback=callback,)
      else -> DropDownMenuButton(value=this.argument, state=state, modifier=modifier, item=this.content as MenuItemContent, callback=callback,)
    }
  }
}
