package com.galterel.shufa.model

import androidx.compose.ui.geometry.Offset
import app.vision.AnalyzeState

/** 笔迹中的一点 */
typealias HistoryItem = Offset

/** 一笔：依次经过的点 */
typealias Stroke = List<Offset>

/** 分析是否在运行 */
val AnalyzeState.isRunning get() = toggleState
