/*
 * Saves the bitmap currently shown in SingleAnalyzeActivity's view model through ImageSaver.save.
 * If no bitmap is present, it returns without saving or reporting anything. Otherwise it names the
 * file from the view model's prefix plus the current time in milliseconds and passes along the
 * view model's dialog state. It takes the watermark flag from the app-wide config in AppSettings,
 * falling back to false when that config is null. Unlike the sibling tasks, invoke returns
 * invokeSuspend's own result, which here is always Unit.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import android.graphics.Bitmap;

import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;

import app.account.AppSettings;
import app.account.ImageSaver;
import app.ui2.DialogState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 保存分析后的位图任务
 */
public final class SaveAnalyzedBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAnalyzeActivity activity;

    public SaveAnalyzedBitmap(SingleAnalyzeActivity singleAnalyzeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = singleAnalyzeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveAnalyzedBitmap(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAnalyzedBitmap) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = (Bitmap) this.activity.getViewModel().bitmapState.getValue();
        // A null bitmap means there is nothing to save, so the task ends quietly.
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        String folderPath = ImageSaver.folderPath;
        // Appends the millisecond clock to the prefix; for example, prefix "x_" at 12345 ms gives
        // "x_12345". Two saves in the same millisecond would get the same name.
        String fileName = this.activity.getViewModel().fileNamePrefix + System.currentTimeMillis();
        SingleAnalyzeActivity singleAnalyzeActivity = this.activity;
        DialogState dialogState = singleAnalyzeActivity.getViewModel().dialogState;
        AzureConfig azureConfig = AppSettings.azureConfig;
        // The watermark flag is false when no config has been loaded.
        ImageSaver.save(bitmap, fileName, dialogState, azureConfig != null ? azureConfig.getSingleWatermark() : false, true);
        return Unit.INSTANCE;
    }
}
