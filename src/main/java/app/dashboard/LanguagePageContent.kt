/*
 * Builds a scaffold body that lists the Chinese version entries under a light divider.
 * ListActionLambda supplies each row's content and click handling and is tied to the shared state
 * passed in.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.calligraphy.lightHorizontalDivider
import app.dashboard.ListActionLambda as ActionLambda
import app.collections.ListUtils

/** Scaffold body of LanguagePage: a divider above the list of language versions. */
class LanguagePageContent(val state: MutableState<*>) {
    /**
     * Only the scaffold's top inset is applied, and the column then fills the rest on
     * surfaceContainer.
     */
    @Composable operator fun invoke(padding: PaddingValues) { Column(modifier = Modifier.padding(top = padding.calculateTopPadding())
            .fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainer), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            lightHorizontalDivider()
            val versions = ListUtils.toList(ChineseVersionEntries.chineseVersions)
            // Variant 9 of ListActionLambda gets the converted list and the same state, which this
            // class never reads itself.
            LazyColumn(content = ActionLambda(9, versions, state))
        }
    }
}
