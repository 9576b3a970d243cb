/*
 * Renders one clickable row of a lazy language list; each row reads and writes a selection state
 * shared by all rows, so one tap moves the check mark.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.model.ChineseVersion

/**
 * One row of the language list: shows the version's name, marks the selected one
 * with a check icon and draws a divider below every row except the last.
 */
@Composable
fun LazyItemScope.LanguageItem(
    versions: List<ChineseVersion>,
    selectedVersion: MutableState<ChineseVersion>,
    index: Int,
) {
    // index must lie within versions, or this throws IndexOutOfBoundsException before anything is
    // drawn.
    val version = versions[index]
    // A click writes this row's version into the shared state, and every row that reads it
    // recomposes.
    Row(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .clickable { selectedVersion.value = version }
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the remaining width, which pushes the 24dp check icon to the
        // row's end.
        Text(
            text = version.chinese,
            modifier = Modifier.weight(1f),
            fontSize = TextDefaults.mediumTextSize,
        )
        // == calls equals, so whether the check shows depends on how ChineseVersion defines
        // equality.
        if (selectedVersion.value == version) {
            Image(
                Icons.Rounded.Check,
                null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilters.tint(ThemeColors.getColorToken06()),
            )
        }
    }
    // In a three-item list, lastIndex is 2, so only rows 0 and 1 get a divider.
    if (index != versions.lastIndex) {
        SettingDivider(15.dp)
    }
}
