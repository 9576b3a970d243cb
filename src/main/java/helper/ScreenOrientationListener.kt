package helper

import app.ui.MainActionHandler
import app.view.AutoRotationListener
import com.galterel.shufa.MainActivity

/**
 * MainActivity's rotation listener. The screen stays in portrait on a phone (BaseActivity); the
 * display rotation the device is turned to goes to the home view model (MainActionHandler kind 5),
 * except while [allowScreenRotation] is off (the keyboard is shown).
 */
class ScreenOrientationListener(activity: MainActivity) {
    var allowScreenRotation = true

    private val listener = AutoRotationListener(activity) { rotation ->
        if (allowScreenRotation) MainActionHandler(activity, 5)(rotation)
    }

    fun enable() = listener.enable()

    fun disable() = listener.disable()
}
