package ui

import app.lanrotia.compose.isCentroidAnalyzeEnabled
import app.vision.ProcessorOptions

/** Whether this analysis asks for VIP first: a counted one, past a non-VIP user's daily limit. */
fun requiresVip(options: ProcessorOptions) = options.isCentroidAnalyzeEnabled()
