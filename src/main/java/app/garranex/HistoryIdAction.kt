/*
 * Opens the Jizi screen with a history log's id as its text: an id of 42 is passed as "42". Every
 * value of kind reaches the same openJiziWithText call.
 */
package app.garranex

import android.content.Context
import com.galterel.shufa.data.HistoryLog

class HistoryIdAction(private val context: Context, private val log: HistoryLog, private val kind: Int) {
    operator fun invoke() {
        return when (kind) {
            0 -> invokeAction()
            else -> invokeAction()
        }
    }

    fun invokeAction() {
        return when (kind) {
            0 -> {
                context.openJiziWithText("${log.id}")
            }
            else -> {
                context.openJiziWithText("${log.id}")
            }
        }
    }
}
