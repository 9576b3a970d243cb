/*
 * Implements a one-step coroutine body that passes a captured bitmap to the activity's
 * AnalyzeViewModel.analyze with the flag true. The create method copies the activity and bitmap
 * into a fresh instance bound to the given continuation. The invoke method runs that copy's
 * invokeSuspend directly and returns Unit. The body never suspends, so the work runs on whichever
 * dispatcher launched it.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import android.graphics.Bitmap;

import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分析位图加载器
 */
public final class AnalyzeBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAnalyzeActivity activity;
    public final Bitmap bitmap;

    public AnalyzeBitmapLoader(SingleAnalyzeActivity singleAnalyzeActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = singleAnalyzeActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnalyzeBitmapLoader(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance instead of reusing this one, so each launch gets its own
        // continuation.
        AnalyzeBitmapLoader task = (AnalyzeBitmapLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnalyzeViewModel viewModel = this.activity.getViewModel();
        Bitmap bitmap = this.bitmap;
        // Fails fast with an exception if the captured bitmap is null, before the view model is
        // touched.
        Intrinsics.checkNotNullParameter(bitmap, "$org");
        viewModel.analyze(bitmap, true);
        return Unit.INSTANCE;
    }
}
