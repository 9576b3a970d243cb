/*
 * Acts as a no-argument function whose behaviour is fixed by the index given at construction. It
 * works on a FindbackActivity's view-model delegate and its verify launcher.
 */
package app.verify.ui

import c3.PermissionLauncher
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.FindbackViewModel

class FindbackLambda(
    private val index: Int,
    private val activity: FindbackActivity,
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            // 0 creates the launcher, any other index starts its request
            0 -> PermissionLauncher(activity, activity.viewModelDelegate.value as FindbackViewModel)
            else -> {
                activity.verifyLauncher.value.request()
                // Unit is returned so that this branch still fits the Any result type.
                Unit
            }
        }
}
