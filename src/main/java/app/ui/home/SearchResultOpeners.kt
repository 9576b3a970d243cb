@file:JvmName("SearchResultView")
@file:JvmMultifileClass

package app.ui.home

// The result list's preview and openers, in the build apart from the list (SearchResultView.kt waits in pending/).

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

fun Context.openSingleAnalyzeActivity(single: LanrotiaSingle) {
    val intent = Intent(this, SingleAnalyzeActivity::class.java)
    // The extra key is the simple class name of LanrotiaSingle, and only the id is sent, so the
    // receiving activity must read the same key and look the single up itself.
    intent.putExtra(LanrotiaSingle::class.simpleName, single.id)
    startActivity(intent)
}

fun Context.openSingleActivity(single: LanrotiaSingle, all: List<LanrotiaSingle>) {
    val intent = Intent(this, SingleActivity::class.java)
    // The list is handed over through a static field on SingleActivity rather than the intent, so
    // only the selected position travels as an extra; a later call overwrites the list for any
    // SingleActivity still reading it.
    SingleActivity.singles = all
    // indexOf uses equals on LanrotiaSingle and returns the first match; if the single is not in the
    // list this puts -1 as the selected index.
    intent.putExtra("selectedIndex", all.indexOf(single))
    startActivity(intent)
}

@Composable
fun SinglePreviewPager(
    viewModel: BaseDrawViewModel,
    singles: List<LanrotiaSingle>,
    selectedSingle: LanrotiaSingle,
    onSelect: (LanrotiaSingle) -> Unit = {},
) {
    val isPreviewVisible = remember { viewModel.previewVisible }
    val mScope = rememberCoroutineScope()
    val context = LocalContext.current
    val isEditing = remember { viewModel.editing }
    // Restarts whenever the editing flag changes.
    LaunchedEffect(isPreviewLoading(isEditing)) {
        EditingEffect(viewModel = viewModel, isEditing)
    }

    val isVisible = isPreviewVisible(isPreviewVisible)
    // Keyed on the current visibility so the effect reruns on each show or hide.
    LaunchedEffect(isVisible) {
        VisibilityEffect(visibilityLiveData = isPreviewVisible)
    }
    AnimatedVisibility(
        visible = isPreviewVisible(isPreviewVisible),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PreviewAnimatedContent(
            singles,
            viewModel,
            mScope,
            selectedSingle,
            context,
            isPreviewVisible,
            onSelect,
            isEditing
        )
    }
}
