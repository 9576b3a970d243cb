/*
 * Implements a composable no-argument function type, so a WebActivity can hand out composable
 * content chosen by an integer. For id 0 it draws, inside GalterelTheme, a header column holding
 * an action row and a light divider. The row has a tinted back icon wired to the activity's back
 * dispatcher, the article title filling the remaining width, and an overflow icon that opens a
 * dropdown menu. The menu's open flag is remembered state owned by the header and handed to
 * ComposeLambda together with the activity. Any other id simply delegates to
 * webActivity.content().
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.garranex.crop
import app.calligraphy.clickableSimple
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.GalterelTheme
import app.theme.TextDefaults
import com.galterel.shufa.ui.article.WebActivity
import com.wangxz.shufa.R

/**
 * WebActivity 的可组合内容：0 为顶部导航栏，其余为页面内容
 */
class WebActivityContentLambda(private val webActivity: WebActivity, private val id: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The id is a constructor val, so a given instance renders the same branch on every
        // recomposition.
        when (id) {
            0 -> {
                GalterelTheme {
                    // wrapContentHeight makes the header take only the row height plus the divider
                    // instead of stretching to the available space.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(TextDefaults.buttonHeight)
                        ) {
                            // Tapping sends the event through onBackPressedDispatcher, so
                            // registered back callbacks run first, the same path as the system
                            // back gesture.
                            Image(
                                painter = painterResource(id = R.drawable.back),
                                contentDescription = null,
                                alignment = Alignment.CenterStart,
                                colorFilter = ColorFilters.tint(color = MaterialTheme.colorScheme.tertiary),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(30.dp)
                                    .padding(horizontal = 5.dp)
                                    .clickableSimple { webActivity.onBackPressedDispatcher.onBackPressed() })
                            // weight(1f) gives the title all the width left after the two
                            // fixed-width icons. One line with ellipsis keeps a long title from
                            // pushing the overflow icon out of the row.
                            Text(
                                text = webActivity.article.title,
                                fontSize = TextDefaults.largeTextSize,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                fontWeight = TextDefaults.mediumWeight,
                                modifier = Modifier
                                    .weight(1.0f)
                            )

                            // Keeping the overflow icon and the DropdownMenu in one Column anchors
                            // the popup to the icon's position.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // remember keeps the open flag across recompositions of the
                                // header. It starts again as false if the header leaves
                                // composition.
                                val expanded = remember { mutableStateOf(false) }
                                // clickableSimple comes before padding, so the whole 40 by 36 dp
                                // box reacts to taps while the drawn icon is inset 10 dp on each
                                // side.
                                Image(
                                    painter = painterResource(id = R.drawable.overflow),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(40.dp)
                                        .height(36.dp)
                                        .clickableSimple { expanded.value = true }
                                        .padding(horizontal = 10.dp)
                                )

                                // A dismiss request, such as an outside tap, only clears the flag.
                                // The items are produced by ComposeLambda with index 0, invoked in
                                // the menu's ColumnScope and given the same expanded state.
                                DropdownMenu(
                                    expanded = expanded.value,
                                    onDismissRequest = { expanded.value = false },
                                    modifier = Modifier
                                        .crop(vertical = TextDefaults.spacingSmall)
                                        .background(MaterialTheme.colorScheme.background),
                                    content = { ComposeLambda(0, webActivity, expanded).invoke(this) }
                                )
                            }

                        }
                        // Drawn under the action row as the last child of the header column.
                        lightHorizontalDivider()
                    }
                }
            }
            else -> webActivity.content()
        }
    }

}
