/*
 * Wraps one of two deferred composable calls behind a single invoke: a CommonUtils.a call or a
 * PhotoView. Each public constructor stores its arguments in shared untyped fields with a kind
 * tag, and invoke casts them back to the types that constructor took.
 */
package app.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.account.BitmapFilter
import app.view.PhotoView
import app.view.PhotoViewConfig
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.util.CommonUtils

/**
 * What each field means depends on kind: color is packed Color bits or selectedBookId, and flags
 * is flags or autoPlay.
 */
class DeferredComposable private constructor(
    private val kind: Int,
    private val color: Long,
    private val flags: Int,
    private val content: Any?,
    private val leading: Any?,
    private val trailing: Any?,
    private val items: Any?,
    private val style: Any?,

) {
    /**
     * For kind 0, the parameter named leadingProvider lands in trailing and reaches CommonUtils.a
     * as its fourth argument, wrapped in a lambda.
     */
    constructor(
        modifier: Modifier,
        textProvider: (Any?) -> String,
        flags: Int,
        leadingProvider: (Any?) -> String,
        color: Long,
        items: Iterable<*>,
        style: TextStyle,
    ) : this(0, color, flags, modifier, textProvider, leadingProvider, items, style)

    /**
     * Kind 1 maps books to leading, nextBook to trailing, callback to items and viewConfig to
     * style.
     */
    constructor(
        lanrotiaSingle: LanrotiaSingle,
        books: () -> Unit,
        nextBook: () -> Unit,
        selectedBookId: Long,
        autoPlay: Int,
        callback: BitmapFilter,
        viewConfig: PhotoViewConfig,
    ) : this(1, selectedBookId, autoPlay, lanrotiaSingle, books, nextBook, callback, viewConfig)

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            CommonUtils.a(
                content as Modifier,
                leading as (Any?) -> String,
                flags,
                { (trailing as (Any?) -> String)(it) },
                Color(color.toULong()),
                items as List<Any?>,
                style as TextStyle
            )
        } else {
            PhotoView(
                content as LanrotiaSingle,
                leading as () -> Unit,
                trailing as () -> Unit,
                color,
                flags,
                items as BitmapFilter,
                style as PhotoViewConfig
            )
        }
    }
}
