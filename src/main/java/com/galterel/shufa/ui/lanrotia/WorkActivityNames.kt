package com.galterel.shufa.ui.lanrotia

import app.account.AppSettings
import app.account.HistoryLogStore
import app.account.LanrotiaDao
import app.account.WorkRepository
import app.calligraphy.DownloadManager
import app.context.AppContextProvider
import app.view.LoadProgressState
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.databinding.WorkImageBinding
import java.io.File

// Other names WorkActivity calls existing members by.

fun AppContextProvider.isTraditional() = isShowFan()
fun AppContextProvider.setTraditional(value: Boolean) = AppSettings.putBoolean2("showFanImageText", value)

fun WorkRepository.getWork(id: Int) = getWorkById(id)
fun WorkRepository.getImages(workId: Int) = getImagesByWorkId(workId)
fun WorkRepository.singleDao() = getDao()
fun LanrotiaDao.getSingle(id: Int) = getSingleById(id)

fun HistoryLogStore.record(page: HistorySource, text: String, extra: String?) = saveLog(page, text, extra)

fun AppSettings.kv() = mmkv

fun DownloadManager.load(state: LoadProgressState, force: Boolean) = request(state, force)
val DownloadManager.storage get() = imageQuality

val ActivityWorkBinding.viewPager get() = imagesViewPager
val ActivityWorkBinding.langButton get() = jianfan
val ActivityWorkBinding.textContent get() = imageText
val ActivityWorkBinding.contentLayout get() = imageParent
/** The page thumbnails are drawn in the bottom bar. */
val ActivityWorkBinding.previewBar get() = bottomBar
val WorkImageBinding.messageText get() = progress

/** WorkActivity's names for the page's download callbacks. */
var LoadProgressState.onStart: () -> Unit
    get() = {}
    set(value) { onProgress = { _, _ -> value() } }
var LoadProgressState.onFailed: (String) -> Unit
    get() = onError
    set(value) { onError = value }
var LoadProgressState.onDownloaded: (File) -> Unit
    get() = onComplete
    set(value) { onComplete = value }

fun app.ui2.DialogState.showVipPrompt(context: android.content.Context, message: String) = showVipMessage(context, message)
fun app.files.ImageFiles.fileFor(image: com.galterel.shufa.data.LanrotiaImage, quality: app.account.ImageQuality) = localFile(image, quality)

/** The theme of the work screens, with an optional bar above the content. */
@androidx.compose.runtime.Composable
operator fun app.theme.AppTheme.invoke(
    topBar: @androidx.compose.runtime.Composable () -> Unit = {},
    content: @androidx.compose.runtime.Composable () -> Unit
) = applyTheme {
    androidx.compose.foundation.layout.Column {
        topBar()
        content()
    }
}

/** The work introduction screen (WorkIntroContent kind 1). */
@androidx.compose.runtime.Composable
fun WorkIntroContent(activity: WorkIntroActivity) = app.lanrotia.compose.WorkIntroContent(activity, 1)()

// Kotlin callers of the activities' view models by their Java getter names.
fun WorkActivity.getViewModel() = viewModel
