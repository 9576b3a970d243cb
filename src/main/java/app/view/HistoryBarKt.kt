/*
 * Draws the search history as one horizontal strip: a clock icon, a scrollable row of past entries
 * and a clear icon. Choosing an entry passes its text to onSelect, while the clear icon only
 * reports the tap through onDeleteAll and leaves deletion to the caller. HistoryBarWidget observes
 * the view model's history LiveData and hands that state, the search callback and the view model
 * to MenuContentLambda. It shows that content only while the view model reports visible results.
 */
package app.view

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.ui.compose.MenuContentLambda
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel
import com.wangxz.shufa.R

/**
 * 历史记录横条
 * [onDeleteAll] 在点击清空图标时调用
 */
@Composable
fun HistoryBar(result: List<HistoryLog>, onSelect: (String) -> Unit = {}, onDeleteAll: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The clock icon is decorative: it has a null content description and no click handler.
        Image(Icons.Outlined.AccessTime, null, Modifier.size(15.dp), alpha = 0.7f, colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurfaceVariant))
        // weight(1f) gives the entry list all the width left between the two fixed 15 dp icons, so
        // a long history scrolls inside it instead of pushing the clear icon off screen.
        LazyRow(Modifier.padding(horizontal = 5.dp).weight(1f), verticalAlignment = Alignment.CenterVertically, content = ResultRowContent(result, onSelect))
        // This is the strip's only clickable icon, tinted with the theme's error colour rather
        // than the muted colour of the clock.
        Image(painterResource(R.drawable.empty), null, Modifier.size(15.dp).clickable { onDeleteAll() }, alpha = 0.7f, colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.error))
    }
}

@Composable
fun HistoryBarWidget(viewModel: BaseViewModel, onSearch: (String) -> Unit) {
    // The observed state starts with the LiveData's current value, which can be null before the
    // first emission, so the content lambda receives a nullable list.
    val results = viewModel.historyLazy.value.observeAsState()
    // Entry fades in, but the exit is ExitTransition.None, so the strip disappears at once when
    // hasVisibleResults turns false.
    AnimatedVisibility(visible = viewModel.hasVisibleResults(), enter = fadeIn(), exit = ExitTransition.None, content = MenuContentLambda(results, onSearch, viewModel))
}
