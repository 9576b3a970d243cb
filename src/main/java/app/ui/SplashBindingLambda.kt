/*
 * Mode 0 inflates the splash binding with the activity's layout inflater, and any other mode
 * finishes the activity and returns Unit.
 */
package app.ui

import com.galterel.shufa.SplashActivity
import com.galterel.shufa.databinding.ActivitySplashBinding

class SplashBindingLambda(private val activity: SplashActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when(mode) {
            0 -> ActivitySplashBinding.inflate(activity.layoutInflater)
            else -> activity.finish()
        }
    }
}
