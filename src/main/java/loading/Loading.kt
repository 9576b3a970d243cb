package loading

import android.app.Activity
import app.ui2.DialogState

/** Shows the loading dialog [state] with [message]; whoever finishes the load dismisses it. */
fun Activity.showLoading(state: DialogState, message: String) = state.show(message)
