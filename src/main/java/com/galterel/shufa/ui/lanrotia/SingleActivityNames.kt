package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.io.File

// The Java coroutine bodies of the single's page as the Kotlin callers hand them on.

@Suppress("UNCHECKED_CAST")
fun SingleImageFitter(activity: SingleActivity, holder: SingleActivity.SingleViewHolder, bitmap: Bitmap, ratio: Float, width: Int, height: Int) =
    SingleImageFitter(activity, holder, bitmap, ratio, width, height, null) as suspend CoroutineScope.() -> Any?

@Suppress("UNCHECKED_CAST")
fun SingleImageLoader(holder: SingleActivity.SingleViewHolder, file: File) =
    SingleImageLoader(holder, file, null) as suspend CoroutineScope.() -> Any?
