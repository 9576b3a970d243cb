package viewtree

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.DisposableHandle

/** Disposes the compositions of the Compose views in the window's content. */
fun disposeHolderOf(decorView: View) = DisposableHandle {
    val content = decorView.findViewById<ViewGroup>(android.R.id.content)!!
    for (i in 0 until content.childCount) (content.getChildAt(i) as? AbstractComposeView)?.disposeComposition()
}
