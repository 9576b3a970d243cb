/*
 * Packs two click behaviours into one callable object. The private constructor stores
 * mode-dependent values as Any, and invoke casts them back according to mode. The two public
 * constructors are the only way to set mode, so each one fixes which types target, owner and
 * listState hold. Mode 0 opens the list, records the page and launches a scroll. Mode 1 either
 * shows the dialog for a candidate's work, or selects the candidate and moves to its page. The
 * DialogState.show extension at the end forwards to showVipWorkDialog.
 */
package app.garranex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.isFree
import app.account.workOfSingle
import app.ui2.DialogState
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 点击操作的 lambda 表达式
 * 用于处理分页按钮点击、候选字点击等操作
 * 
 * 支持两种模式：
 * 1. 分页按钮点击：展开列表、记录页码并滚动到该分组
 * 2. 候选字点击：根据 single 状态决定是弹出确认框还是跳转
 */
class ClickActionLambda private constructor(
    private val mode: Int,  // 0: 分页按钮, 1: 候选字点击
    private val index: Int,
    private val target: Any,  // 分页模式为 CoroutineScope, 候选字模式为 LanrotiaSingle
    private val owner: Any,  // 分页模式为 MutableState<Boolean>, 候选字模式为 JiziActivity
    private val indexState: MutableIntState,
    private val groupsState: State<CharCandidateSet>,
    private val listState: Any  // 分页模式为 LazyListState, 候选字模式为 MutableIntState
) : () -> Unit {
    
    // 分页按钮模式构造函数
    constructor(
        pageIndex: Int,
        scope: CoroutineScope,
        list: MutableState<Boolean>,
        idx: MutableIntState,
        lazyListState: LazyListState,
        groups: State<CharCandidateSet>
    ) : this(
        mode = 0,
        index = pageIndex,
        target = scope,
        owner = list,
        indexState = idx,
        groupsState = groups,
        listState = lazyListState
    )
    
    // 候选字点击模式构造函数
    constructor(
        single: LanrotiaSingle,
        activity: JiziActivity,
        idx: Int,
        indexState: MutableIntState,
        groups: State<CharCandidateSet>,
        currentPageState: MutableIntState
    ) : this(
        mode = 1,
        index = idx,
        target = single,
        owner = activity,
        indexState = indexState,
        groupsState = groups,
        listState = currentPageState
    )
    
    /**
     * The casts depend on the pairing set by the constructors. Any mode other than 0 or 1 does
     * nothing.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // 分页按钮模式：展开列表、记录页码，并在主线程滚动到该分组
                (this.owner as MutableState<Boolean>).value = true
                indexState.intValue = index
                (target as CoroutineScope).launch(Dispatchers.Main) {
                    scrollToGroupAction(index, listState as LazyListState, groupsState)
                }
            }
            1 -> {
                // 候选字点击模式：根据 single 状态决定行为
                val single = this.target as LanrotiaSingle
                // When isFree() is true, only the dialog is shown, and the index, the current
                // candidate and the page stay as they were.
                if (single.isFree()) {
                    // 弹出确认对话框
                    val activity = this.owner as JiziActivity
                    activity.viewModel.confirmDialogState.show(activity, single.workOfSingle())
                } else {
                    // 跳转到当前点击的字
                    indexState.intValue = index
                    JiziActivity.getCandidateValue(groupsState).setCurrent(single)
                    // pageForIndex maps the candidate index to the page that holds it. That page
                    // is written to currentPageState so the visible page follows the selection.
                    val page = groupsState.value.pageForIndex(index)
                    (this.listState as MutableIntState).intValue = page
                }
            }
        }
    }
}

/** The VIP dialog of the work a locked candidate belongs to. */
fun DialogState.show(context: android.content.Context, work: LanrotiaWork) = showVipWorkDialog(context, work)
