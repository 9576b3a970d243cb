/*
 * Builds a badge for a navigation item that adds up the sizes of every saved list in the view
 * model's saved store and shows the total as small text, or nothing when it is zero.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.home.HomeViewModel

internal fun DictNavBadgeContent(
    homeViewModel: HomeViewModel,
): @Composable BoxScope.() -> Unit = {
    var totalSaved = 0
    for (data in homeViewModel.savedStore.savedLists.values) {
        // A list with a null value counts as zero, so lists of 3, null and 2 give 5.
        totalSaved += data.value?.size ?: 0
    }
    if (totalSaved > 0) {
        Text(
            text = "$totalSaved",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.Medium,
            fontSize = 10.sp
        )
    }
}
