package ui

import app.lanrotia.compose.SaveSingleBitmap
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Saves the single's downloaded image to the gallery (SaveSingleBitmap), as a block to launch. */
@Suppress("UNCHECKED_CAST")
fun SaveSingleImage(file: File, single: LanrotiaSingle, activity: SingleActivity) =
    SaveSingleBitmap(file, single, activity, null) as suspend CoroutineScope.() -> Unit
