/*
 * Wraps an untyped target and an integer kind so that one object can serve as several composable
 * entry points. Each method casts target to the type its path expects and delegates to a shared
 * composable. Because the casts happen at call time, a target whose runtime type does not match
 * the chosen kind or overload throws a ClassCastException. Most scope and modifier parameters only
 * select the overload and are not otherwise used. The Modifier overload is the exception: it
 * extends the modifier it receives and returns the result.
 */
package app.lanrotia.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import lanrotia.LanrotiaImageMatch
import app.ui.home.dictDrawer
import app.ui.home.todaySingle
import app.ui.home.todayWork

// The kind decides how target is interpreted and which content is rendered.
class LanrotiaComposables(
    private val target: Any,
    private val kind: Int,
) {
    @Composable
    fun renderItem(modifier: LazyItemScope) {
        // Kind 1 draws a header from the match using three values: the work's chineseFolder, the
        // number of matched images, and the collapse flag.
        when (kind) {
            1 -> {
                val model = target as LanrotiaImageMatch
                lanrotiaHeaderView(model.work.chineseFolder(), model.images.size, model.collapse)
            }
            // Any kind not listed falls to the else branch and is treated as a LanrotiaWork.
            4 -> todaySingle(target as LanrotiaSingle)
            else -> todayWork(target as LanrotiaWork)
        }
    }

    /** The results overlay of the works tab (kind 0). */
    @Composable
    operator fun invoke() {
        val model = target as LanrotiaViewModel
        workCollectionView(model, model.workItems.value)
    }

    @Composable
    operator fun invoke(modifier: AnimatedVisibilityScope) {
        // This overload ignores kind and always expects a LanrotiaViewModel.
        val model = target as LanrotiaViewModel
        workCollectionView(model, model.workItems.value)
    }

    @Composable
    operator fun invoke(modifier: ColumnScope) {
        // Kind 3 opens the dictionary drawer for a HomeViewModel. Any other kind treats target as
        // a composable lambda and runs it inside the column.
        when (kind) {
            3 -> {
                val model = target as HomeViewModel
                dictDrawer(model)
            }
            else -> {
                val view = target as @Composable () -> Unit
                view()
            }
        }
    }

    @Composable
    operator fun invoke(modifier: Modifier) : Modifier {
        val view = target as () -> Unit
        // The interaction source is remembered, so the same instance survives recomposition.
        // Because indication is null, the click gives no visual feedback.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        var modifier2 = modifier.clickable(onClick = view, indication = null, interactionSource = mutableInteractionSource)
        return modifier2
    }
}
