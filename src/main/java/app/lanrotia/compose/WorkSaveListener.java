/*
 * Reacts to a finished image request for one page of a work by saving a cropped copy in the
 * background, unless that copy already exists. Three of its four callbacks do nothing. onSuccess
 * acts only while the load state holds a String. It then checks for the bordered image file for
 * this work, its border position, the page index and the size. If that file is missing, it
 * launches SaveCroppedBitmap on the IO dispatcher in the captured scope, passing the request
 * result and the load state along.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;

import app.calligraphy.DownloadManager;
import app.request.FileCallback;
import coil.request.SuccessResult;
import app.helpers.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import storage.BorderedImageKt;
import kotlin.Lazy;

/**
 * 作品保存监听器
 */
public final class WorkSaveListener implements FileCallback {
    public final LanrotiaWork work;
    public final int index;
    public final int size;
    public final CoroutineScope scope;
    public final MutableState loadState;

    public WorkSaveListener(LanrotiaWork lanrotiaWork, int index, int size, CoroutineScope coroutineScope, MutableState mutableState) {
        this.work = lanrotiaWork;
        this.index = index;
        this.size = size;
        this.scope = coroutineScope;
        this.loadState = mutableState;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(SuccessResult result) {
        // Any non-String value in the load state makes the callback do nothing.
        if (this.loadState.getValue() instanceof String) {
            Lazy cacheLock = DownloadManager.Companion.getCacheLock();
            // An existing bordered file means the cropped copy is already on disk, so no second
            // save is launched for the same index.
            if (BorderedImageKt.borderedImageFile(this.work, LanrotiaPageKt.getBorderPosition(this.work), this.index, this.size).exists()) {
                return;
            }
            CoroutineLauncher.launch(this.scope, Dispatchers.getIO(), null, new SaveCroppedBitmap(result, this.work, this.index, this.size, this.loadState), 2);
        }
    }
}
