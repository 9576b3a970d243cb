/*
 * Builds the scaffold body of the works settings screen: a full-size column on the surface color
 * holds a divider and then a lazy list. LanrotiaSettingsAction fills that list from the works
 * grouped by category, and the activity is passed through to it.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/**
 * Applies only the scaffold's top padding. worksByCategory is a LinkedHashMap, so categories keep
 * their insertion order when LanrotiaSettingsAction adds the list items.
 */
fun LanrotiaSettingsContent(
    worksByCategory: LinkedHashMap<String, List<LanrotiaWork>>,
    activity: LanrotiaSettingsActivity
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(top = padding.calculateTopPadding())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        lightHorizontalDivider()
        // The scaffold's bottom padding is not applied to this list.
        LazyColumn {
            // The call runs inside the LazyListScope builder, so it can only register items here
            // and cannot emit composables directly.
            LanrotiaSettingsAction(worksByCategory, activity)
        }
    }
}
