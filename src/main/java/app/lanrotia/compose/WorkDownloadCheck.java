/*
 * Checks whether the work shown in WorkActivity can be searched. If it can, the task sets the
 * downloaded state to true. Otherwise it shows the VIP work dialog through the view model's dialog
 * state. The task never sets the state back to false, so the state keeps whatever value it already
 * had when the check fails. The activity's work must be set before launch; when it is null, the
 * task throws UninitializedPropertyAccessException naming "work".
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

import app.dashboard.LanrotiaWorkUtils;
import app.ui2.DialogState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 作品下载检查
 */
public final class WorkDownloadCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    public final MutableState downloaded;

    public WorkDownloadCheck(WorkActivity workActivity, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
        this.downloaded = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WorkDownloadCheck(this.activity, this.downloaded, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WorkDownloadCheck task = (WorkDownloadCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WorkActivity workActivity = this.activity;
        LanrotiaWork lanrotiaWork = workActivity.work;
        if (lanrotiaWork == null) {
            Intrinsics.throwUninitializedPropertyAccessException("work");
            throw null;
        }
        // canSearch decides between the two branches; only the true branch changes the downloaded
        // state.
        if (LanrotiaWorkUtils.canSearch(lanrotiaWork)) {
            this.downloaded.setValue(Boolean.TRUE);
        } else {
            DialogState dialogState = workActivity.getViewModel().dialogState;
            // Re-reads the work field under the same null rule before passing it to the dialog.
            LanrotiaWork currentWork = workActivity.work;
            if (currentWork == null) {
                Intrinsics.throwUninitializedPropertyAccessException("work");
                throw null;
            }
            dialogState.showVipWorkDialog(workActivity, currentWork);
        }
        return Unit.INSTANCE;
    }
}
