package app.ui.home

import androidx.compose.ui.unit.dp

/** The width of a search result's cell (ItemWidth of SearchResultItems.kt), as the collection cards read it. */
object SearchResultItems {
    val ItemWidth = 80.dp
}
