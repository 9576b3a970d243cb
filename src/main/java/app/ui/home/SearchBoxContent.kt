/*
 * Lays out the trailing part of a search box: an optional thin divider followed by a rounded
 * search button. What it shows depends on three pieces of state read during composition: the query
 * text, the view model's searchActive flag and its loading flag. A change to any of them
 * recomposes the row. Tapping the button passes the current query string to onClick.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import androidx.compose.ui.res.painterResource
import com.galterel.shufa.ui.home.HomeViewModel
import com.wangxz.shufa.R
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeColors

/**
 * The Any? return type accepts a callback with any result type. The click handler discards
 * whatever it returns.
 */
class SearchBoxContent(
    private val viewModel: HomeViewModel,
    private val onClick: (String) -> Any?,
    private val query: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The divider appears only when there is typed text and search is active. For example,
            // the query "a" with searchActive false shows no divider, and neither does an empty
            // query.
            if (query.value.length > 0 && viewModel.searchActive.value) {
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = 3.dp).height(15.dp),
                    thickness = 0.5.dp,
                    color = Color.LightGray,
                )
            }
            // Modifier order matters here. The outer padding leaves a margin outside the shape.
            // Then clip and background paint the rounded primary-colored pill, and clickable comes
            // after them so the touch ripple stays inside the pill. The last horizontal padding
            // lies inside the tap target and spaces the content from the pill's edges.
            Row(
                modifier = Modifier.padding(
                    horizontal = 5.dp,
                    vertical = 4.dp,
                ).clip(MaterialTheme.shapes.medium).background(MaterialTheme.colorScheme.primary)
                    .fillMaxHeight()
                    .clickable(onClick = { onClick(query.value) }).padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While loading, a small white spinner takes the icon's place. The button stays
                // clickable, since clickable is not tied to the loading flag.
                if (viewModel.loading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(end = 4.dp).size(9.5.dp),
                        color = Color.White,
                        strokeWidth = 1.5.dp,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    // Here size comes before padding, so the 4 dp end padding is taken from inside
                    // the 13.5 dp box and shrinks the drawn icon. The spinner applies padding
                    // first and keeps its full 9.5 dp.
                    Image(
                        painter = painterResource(R.drawable.search),
                        contentDescription = null,
                        modifier = Modifier.size(13.5.dp).padding(end = 4.dp),
                        colorFilter = ColorFilters.tint(Color.White)
                    )
                }
                // The label text comes from UiHelper.toLocalVariant with the key "search", drawn
                // in white at 13 sp.
                Text(
                    text = UiHelper.toLocalVariant("search"),
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
