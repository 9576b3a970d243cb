package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import app.account.LanrotiaGroup
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaWork
import app.helpers.LocaleText
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

// Names the all-singles screen's files use.

// Room's helpers and the stores under the names LoadSinglesJob uses.
object CursorUtil {
    fun getColumnIndexOrThrow(cursor: android.database.Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
object DBUtil {
    fun query(db: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, copy: Boolean, signal: android.os.CancellationSignal?) =
        androidx.room.util.query(db, query, copy, signal)
}
val WorkRepository.instance get() = this
val app.account.LanrotiaDaoImpl.database get() = __db

/** When a work's singles are loaded, they are grouped in the order last picked (LoadOrderTypeTask). */
class TabItem(private val activity: com.galterel.shufa.ui.lanrotia.AllSingleActivity) {
    fun ToggleMapItems() {
        LoadOrderTypeTask(activity, null).invokeSuspend(Unit)
    }
}

/** The cells of the all-singles grid (SingleItemContent). */
fun SingleCellLambda(viewModel: com.galterel.shufa.ui.lanrotia.AllSingleViewModel, list: List<com.galterel.shufa.data.LanrotiaSingle>) =
    SingleItemContent(viewModel, list)

/** The upgrade button under a group a non-VIP user sees half of (AllSinglesItem). */
fun DialogButton(context: android.content.Context): @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    { with(AllSinglesItem(context)) { invoke() } }

object AllSingleLambdas {
    /** The space under the last group of the all-singles list. */
    val bodyLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }
}

/** Picking an order in the all-singles sort menu regroups the singles and closes the menu. */
class SortModeAction(
    private val owner: com.galterel.shufa.ui.lanrotia.AllSingleViewModel,
    private val state: SingleRecord,
    private val arg: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
                val cls = this.owner as com.galterel.shufa.ui.lanrotia.AllSingleViewModel
                cls.select(this.state as SingleRecord)
                (this.arg as MutableState<Boolean>).value = false
    }
}

/** A group's count after its name in the quick-jump menu, as the group headers write it. */
fun countLabel(count: Int) = "<small>($count)</small>"

/** The corners of a cell of the singles grid. */
val ItemCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(3.dp)

/** The image of a single a grid cell shows. */
object CoroutineUtils {
    fun imageUrlOf(single: com.galterel.shufa.data.LanrotiaSingle) = app.util.imageUrl(single)
}

/** Home's preview pager under the names the all-singles list calls it by (no single picked yet: the empty one). */
@androidx.compose.runtime.Composable
fun SinglePreviewPager(
    model: com.galterel.shufa.model.BaseDrawViewModel,
    singles: List<com.galterel.shufa.data.LanrotiaSingle>,
    emptySingle: com.galterel.shufa.data.LanrotiaSingle?,
    onDismiss: (com.galterel.shufa.data.LanrotiaSingle) -> Unit,
) = app.ui.home.SinglePreviewPager(model, singles, emptySingle ?: com.galterel.shufa.data.LanrotiaSingle.EMPTY_SINGLE, onDismiss)
