/*
 * Decodes a single character's image from a local file and saves it through ImageSaver.saveSingle.
 * The saved name is the folder of the character's work, an underscore, and the character's file
 * name. The task passes the activity's dialog state and the character itself along, and takes the
 * watermark flag from the app-wide config in AppSettings, or false when that config is null. A
 * file that cannot be decoded stops the task with an exception.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.io.File;
import java.util.List;

import app.account.AppSettings;
import app.account.LanrotiaTextKt;
import app.account.ImageSaver;
import app.ui2.DialogState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 保存单字位图任务
 */
public final class SaveSingleBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final LanrotiaSingle single;
    public final SingleActivity activity;

    public SaveSingleBitmap(File file, LanrotiaSingle lanrotiaSingle, SingleActivity singleActivity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.single = lanrotiaSingle;
        this.activity = singleActivity;
    }

    /**
     * Carries all three captured values into the new instance; dropping one would leave the
     * launched copy with a null field.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LanrotiaSingle lanrotiaSingle = this.single;
        SingleActivity singleActivity = this.activity;
        return new SaveSingleBitmap(this.file, lanrotiaSingle, singleActivity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSingleBitmap task = (SaveSingleBitmap) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // BitmapFactory.decodeFile returns null when the file is missing or is not a decodable
        // image.
        Bitmap bitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath());
        String folderPath = ImageSaver.folderPath;
        // Turns that null into an exception, so ImageSaver is never handed a null bitmap.
        Intrinsics.checkNotNull(bitmap);
        StringBuilder sb = new StringBuilder();
        LanrotiaSingle lanrotiaSingle = this.single;
        // Builds the name as folder + '_' + file name; for example, folder "abc" and file name
        // "01.png" give "abc_01.png".
        sb.append(LanrotiaTextKt.workOfSingle(lanrotiaSingle).getFolder());
        sb.append('_');
        sb.append(lanrotiaSingle.getFileName());
        String fileName = sb.toString();
        List singles = SingleActivity.singles;
        SingleActivity singleActivity = this.activity;
        DialogState dialogState = singleActivity.getViewModel().dialogState;
        AzureConfig azureConfig = AppSettings.azureConfig;
        // Passes the character itself along with the bitmap; the watermark flag is false when no
        // config has been loaded.
        ImageSaver.saveSingle(bitmap, fileName, dialogState, lanrotiaSingle, azureConfig != null ? azureConfig.getSingleWatermark() : false);
        return Unit.INSTANCE;
    }
}
