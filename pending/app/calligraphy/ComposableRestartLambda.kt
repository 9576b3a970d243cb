@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calligraphy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.verify.ui.FindbackView
import app.verify.ui.LoginView
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.verify.PhoneViewModel
import kotlin.jvm.internal.Lambda

class ComposableRestartLambda(
    val target: Any,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Restart lambda recomposes the same target; or 1 sets the forced bit and
            // updateChangedFlags adjusts the flags before the retry.
            0 -> UiHelper.fillSpace(target as RowScope, composer, updateChangedFlags(changedFlags or 1))
            1 -> (target as FindbackActivity).renderContent(composer, updateChangedFlags(changedFlags or 1))
            2 -> FindbackView(target as FindbackViewModel, composer, updateChangedFlags(changedFlags or 1))
            3 -> (target as PhoneVerifyActivity).renderContent(composer, updateChangedFlags(changedFlags or 1))
            else -> LoginView(target as PhoneViewModel, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
