/*
 * Shows an error dialog on SingleAnalyzeActivity's dialog host, reporting that an image could not
 * be opened. The message is one of two localized strings chosen by LocaleText.select. All other
 * optional dialog arguments are left null or false, so the dialog carries only that message. As
 * with its siblings, create copies the captured activity, and invoke runs the new instance at once
 * and returns Unit.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;

import app.helpers.LocaleText;
import app.ui2.DialogState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 显示打开图像错误对话框
 */
public final class ShowOpenImageError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAnalyzeActivity activity;

    public ShowOpenImageError(SingleAnalyzeActivity singleAnalyzeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = singleAnalyzeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowOpenImageError(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowOpenImageError task = (ShowOpenImageError) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses the activity's dialog host, not the view model's dialog state used by the save
        // tasks, so the dialog appears wherever that host is rendered.
        DialogState.show(this.activity.getDialogHost(), LocaleText.select("打开图片失败！", "打開圖片失敗！"), null, null, null, null, null, false, null, null, 510);
        return Unit.INSTANCE;
    }
}
