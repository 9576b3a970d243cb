/*
 * Reacts to a finished image request for one character by loading the saved local file in the
 * background. Three of its four callbacks do nothing; only onSuccess acts. onSuccess ignores the
 * request result, resolves the local file from the character's page title, and launches
 * SingleBitmapLoader on the IO dispatcher in the holder's activity lifecycle scope. That scope
 * cancels the load when the activity is destroyed.
 */
package app.lanrotia.compose;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleBitmapLoader;

import java.io.File;

import app.request.FileCallback;
import coil.request.SuccessResult;
import util.LocalFilesKt;
import image.SingleImageKt;
import app.helpers.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * 单字文件监听器
 */
public final class SingleFileListener implements FileCallback {
    public final LanrotiaSingle single;
    public final SingleActivity.SingleViewHolder holder;

    public SingleFileListener(LanrotiaSingle lanrotiaSingle, SingleActivity.SingleViewHolder singleViewHolder) {
        this.single = lanrotiaSingle;
        this.holder = singleViewHolder;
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
        File file = LocalFilesKt.localFile(SingleImageKt.pageTitle(this.single));
        // A null file means there is no local copy to load, so nothing is launched and the holder
        // stays as it was.
        if (file != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.holder.activity), Dispatchers.getIO(), null, new SingleBitmapLoader(file, this.single, this.holder.activity, this.holder), 2);
        }
    }
}
