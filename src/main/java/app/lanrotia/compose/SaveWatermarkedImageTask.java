/*
 * Coroutine body that saves a work item's image through ImageSaver.saveBitmap. It decodes the
 * stored file for that image into a bitmap, builds a save name from the work folder and file name,
 * and passes on the view model's dialog state and a watermark flag taken from the config stored in
 * AppSettings. The body never suspends, so decoding and saving both run on whatever thread the
 * coroutine is dispatched to.
 */
package app.lanrotia.compose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

import app.account.AppSettings;
import app.account.ImageSaver;
import app.calligraphy.DownloadManager;
import app.ui2.DialogState;
import storage.ImageFiles;
import app.view.LoadProgressState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveWatermarkedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadProgressState work;
    public final WorkActivity activity;

    public SaveWatermarkedImageTask(LoadProgressState workState, WorkActivity workActivity, Continuation continuation) {
        super(2, continuation);
        this.work = workState;
        this.activity = workActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveWatermarkedImageTask(this.work, this.activity, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveWatermarkedImageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object holder = DownloadManager.Companion.getCacheLock();
        int zeroIndex = WorkActivity.ZERO_INDEX;
        WorkActivity workActivity = this.activity;
        // decodeFile returns null when the file is missing or cannot be decoded; the checkNotNull
        // below then throws a NullPointerException instead of passing null on.
        Bitmap bitmap = BitmapFactory.decodeFile(ImageFiles.getImageFile(this.work.image, workActivity.getImageStorage()).getAbsolutePath());
        String savePrefix = ImageSaver.prefix;
        Intrinsics.checkNotNull(bitmap);
        LanrotiaImage lanrotiaImage = this.work.image;
        // Joins the folder and file name with an underscore; for example, folder "w12" and file
        // "p3.jpg" give "w12_p3.jpg".
        String imageName = lanrotiaImage.getWorkFolder() + "_" + lanrotiaImage.getFileName();
        DialogState allowBitrateChange = workActivity.getViewModel().dialogState;
        AppSettings settings = AppSettings.instance;
        settings.getClass();
        AzureConfig azureConfig = AppSettings.azureConfig;
        // With no config loaded, the watermark defaults to on; when a config is present, its own
        // flag decides.
        boolean watermark = true;
        if (azureConfig != null) {
            watermark = azureConfig.getImageWatermark();
        }
        ImageSaver.saveBitmap(bitmap, imageName, allowBitrateChange, null, watermark);
        return Unit.INSTANCE;
    }
}
