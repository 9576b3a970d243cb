/*
 * Holds a work's pages as LoadProgressState entries, one for each LanrotiaImage given to
 * setImages, each created with a WorkScopeSupplier. drawer is a DownloadManager created on first
 * use. currentIndex marks the page shown: changePage sets it and shareImage reads it. Many members
 * are aliases that return the same state or page under the names the screen's parts use. release
 * detaches each page's callbacks, stops all downloads and empties the list.
 */
package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import app.lanrotia.compose.FullscreenState
import lanrotia.WorkScopeSupplier
import app.calligraphy.DownloadManager
import app.view.LoadProgressState
import app.account.AppSettings
import android.content.Intent
import app.account.LanrotiaTextKt
import app.context.AppContextProvider

class WorkViewModel : BaseDrawViewModel() {
    override fun getHistorySource() = HistorySource.BrowseLanrotia

    val drawer: DownloadManager by lazy { WorkScopeSupplier(this, 0)() as DownloadManager }
    val pages = ArrayList<LoadProgressState>()

    val isLoaded = mutableStateOf(false)
    /**
     * It starts at -1, so no single image is selected until one is set.
     */
    val currentPageIndex = mutableIntStateOf(-1)
    val currentIndex = mutableIntStateOf(0)
    val fullscreenMode = MutableLiveData(FullscreenState.ExitFullscreen)
    var onPrevious: () -> Unit = {}
    var onNext: () -> Unit = {}
    var onSaveImage: () -> Unit = {}
    var onShowTextChanged: () -> Unit = {}
    var onBarsChanged: () -> Unit = {}
    /** Whether the page's transcription is shown over the image. */
    val showText = mutableStateOf(false)

    // The names WorkActivity and its page parts call these members by.
    val singleImageId get() = currentPageIndex
    val fullscreen get() = fullscreenMode
    @JvmField val dialogState = snackbarState
    fun page(index: Int) = getPage(index)
    fun getItem(index: Int) = getPage(index)
    fun downloader() = drawer
    fun getLoader() = drawer
    fun clear() = release()

    /** Enters fullscreen, or leaves it (the overflow menu's item). */
    fun switchFullScreen() {
                val cls = this
                // The opposite of the current state is posted. postValue delivers on the main
                // thread later, so reading the value right after the call can still return the old
                // state.
                cls.fullscreen.postValue(
                    if (fullscreenMode.value!!.isFullscreen())
                        FullscreenState.ExitFullscreen else FullscreenState.Fullscreen
                )
    }

    /** Shares the work of the page shown, by its title. */
    fun shareImage() {
        // An index outside the pages returns without sharing.
        val page = pages.getOrNull(currentIndex.intValue) ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, LanrotiaTextKt.fullTitle(LanrotiaTextKt.workOfImage(page.image)))
        // The chooser starts from a context supplied by AppContextProvider rather than an
        // activity, so FLAG_ACTIVITY_NEW_TASK is added.
        AppContextProvider.ctx().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    val pageIndex get() = currentPageIndex
    val settings get() = dialogState
    fun getItemState(index: Int) = getPage(index)
    fun itemAt(index: Int) = getPage(index)
    fun changePage(index: Int) { currentIndex.intValue = index }

    fun release() {
        // Callbacks are replaced with no-ops before the list is cleared, so late progress,
        // completion or error events from a download do nothing.
        pages.forEach { loadingState ->
            loadingState.onProgress = { _, _ -> }
            loadingState.onComplete = {}
            loadingState.onError = {}
        }
        // If drawer was never used, this access creates it through the lazy before terminating all
        // downloads.
        drawer.terminateAll()
        pages.clear()
    }

    /**
     * A bad index throws IndexOutOfBoundsException, and every alias above shares this behaviour.
     */
    fun getPage(index: Int): LoadProgressState = pages[index]

    /**
     * Old pages are dropped without calling release, so their callbacks and downloads are left as
     * they were.
     */
    fun setImages(list: List<LanrotiaImage>) {
        pages.clear()
        list.forEach {
            pages.add(LoadProgressState(it, WorkScopeSupplier(this, 1)))
        }
    }

    companion object {
        /**
         * The setting is read once when the class loads, with true as the default, and is shared
         * by every instance.
         */
        val showThumbnailBar = mutableStateOf(AppSettings.getBoolean("showThumbnailBar", true))
    }
}
