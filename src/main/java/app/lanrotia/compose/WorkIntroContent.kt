/*
 * Chooses the content for WorkIntroActivity by kind. Kind 0 renders a view button wired to a
 * WorkIntroAction of kind 0. Any other kind builds a Scaffold whose top bar comes from
 * ContentLambda and whose body comes from WorkIntroBody.
 */
package app.lanrotia.compose

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.compose2.ContentLambda
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

class WorkIntroContent(
    private val activity: WorkIntroActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> viewButton(WorkIntroAction(activity, 0))
            else -> {
                // The composition may provide no dispatcher owner, so the dispatcher stays
                // nullable and is passed to the top bar as null in that case.
                val backDp: OnBackPressedDispatcherOwner? = LocalOnBackPressedDispatcherOwner.current
                val backPressedDispatcher: OnBackPressedDispatcher? = backDp?.onBackPressedDispatcher
                // The scroll state is remembered here, outside the Scaffold, and handed to the
                // body, so the scroll position survives recomposition.
                val s_needRecommend: ScrollState = rememberScrollState()
                Scaffold(topBar = { ContentLambda(1, activity, backPressedDispatcher)() }, content = { WorkIntroBody(s_needRecommend, activity)(it) })
            }
        }
    }
}
