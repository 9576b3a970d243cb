/*
 * Holds the observable Compose state for loading one image: a loading flag, bytes loaded and
 * expected, and a message. Callers assign the onProgress, onComplete and onError handlers, and
 * progressCallback is created from this same instance. progressText turns the byte counts into a
 * localized label.
 */
package app.view

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.UiHelper
import app.helpers.LocaleText
import lanrotia.WorkScopeSupplier
import com.galterel.shufa.data.LanrotiaImage
import java.io.File

/**
 * 加载进度的状态
 */
class LoadProgressState(
    /** 正在加载的图片 */
    @JvmField val image: LanrotiaImage,
    host: WorkScopeSupplier,
) {
    /**
     * Stored as a () -> Any? function, which compiles only because WorkScopeSupplier is that
     * function type.
     */
    val host: () -> Any? = host
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val loadedBytes: MutableLongState = mutableLongStateOf(0L)
    val totalBytes: MutableLongState = mutableLongStateOf(0L)
    val message: MutableState<String> = mutableStateOf("")

    /**
     * The no-op defaults let the state be used before any caller assigns a real handler.
     */
    var onProgress: (Long, Long) -> Unit = { _, _ -> }
    var onComplete: (File) -> Unit = {}
    @JvmField var onError: (String) -> Unit = {}

    /**
     * Property initializers run in order, so the callback receives an instance whose state fields
     * and handlers already exist.
     */
    val progressCallback = LoadProgressCallback(this)

    /** 尚无进度时只显示标题，否则附上已加载量与总量 */
    fun progressText(): String =
        if (loadedBytes.longValue == 0L) UiHelper.toLocalVariant("loading_progress")
        else UiHelper.toLocalVariant("loading_progress") + "：" + LocaleText.formatSize(loadedBytes.longValue) + " / " + LocaleText.formatSize(totalBytes.longValue)
}
