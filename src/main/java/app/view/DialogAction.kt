package app.view

import app.ui2.DialogState

/**
 * 对话框操作。
 *
 * 根据类型执行不同操作：
 * - type=0: state.hide()
 * - type=1: state.onCancel(state)
 * - type=2: state.onOk(state)
 * - 其他: 返回 state.message（为 null 时返回空串）
 */
private class DialogAction(
    private val type: Int,
    private val state: DialogState,
) : () -> Any {
    override fun invoke(): Any {
        // Types outside 0..2 run no action and return the message, with a null message turned into
        // "".
        if (type != 0 && type != 1 && type != 2) {
            return state.message ?: ""
        }
        runAction()
        // The action types return Unit to satisfy the Any result.
        return Unit
    }

    /** 执行 type 0–2 对应的操作 */
    fun runAction() {
        // else catches every type other than 0 and 1. Called directly with such a type, it still
        // runs onOk.
        when (type) {
            0 -> state.hide()
            1 -> state.onCancel(state)
            else -> state.onOk(state)
        }
    }
}
