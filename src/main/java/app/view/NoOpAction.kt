package app.view

// 无操作的回调
val NoOpAction: () -> Unit = {}
