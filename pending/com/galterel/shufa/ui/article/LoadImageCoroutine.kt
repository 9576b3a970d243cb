package com.galterel.shufa.ui.article

import android.graphics.BitmapFactory
import app.dashboard.ComposableSingletonLambda
import app.navigation.NavActions
import app.view.LoadProgressState
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageCoroutine(
    private val file: File,
    private val state: LoadProgressState,
    private val activity: PdfActivity,
    private val holder: PdfActivity.ImageViewHolder,
) {
    suspend fun load() {
        val bitmap = BitmapFactory.decodeFile(file.path)
        if (bitmap == null) {
            withContext(Dispatchers.Main, ArticleErrorReporter(state))
        }
        else {
            state.onLoaded = ComposableSingletonLambda.defaultOnLoaded
            state.onCancel = NavActions.ANON_FILE_CHECK
            state.onRetry = NavActions.ANON_STRING_CHECK
            val imageSource =
                ImageSource.bitmap(bitmap).tilingDisabled()
            withContext(Dispatchers.Main, PdfImageFitter(activity, holder, bitmap, imageSource))
        }
    }
}
