/*
 * One search hit: a work, its images whose text matched keyword, and a per-hit collapse state that
 * starts false.
 */
package lanrotia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork

data class LanrotiaImageMatch(
    val work: LanrotiaWork,
    val images: List<LanrotiaImage>,
    val keyword: String,
    val collapse: MutableState<Boolean> = mutableStateOf(false)
)
