/*
 * Function object that finishes the given activity when invoked.
 */
package app.ui.compose2

import android.app.Activity

class FinishActivityLambda(
    private val callback: Activity
) : (() -> Unit) {
    override fun invoke() {
        callback.finish()
    }
}
