/*
 * Holds a kind code, a subject and two spacing values, and draws one of three composables when
 * invoked: kinds 0 and 1 cast the subject to a Modifier, and any other kind casts it to a
 * HomeViewModel.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.compose.homeSectionContent
import com.galterel.shufa.ui.home.HomeViewModel

internal class ComposableActionLambda(
    private val kind: Int,
    private val subject: Any,
    private val spacingStart: Float,
    private val spacingEnd: Float,
) {
    @Composable
    internal operator fun invoke() {
        when (kind) {
            0 -> authenticityDoubtTag(subject as Modifier, spacingStart, spacingEnd)
            1 -> authenticityFakeTag(subject as Modifier, spacingStart, spacingEnd)
            else -> homeSectionContent(subject as HomeViewModel, spacingStart, spacingEnd)
        }
    }
}
