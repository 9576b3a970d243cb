/*
 * Decides, each time it runs, whether to ask the user to rate the app, using three values from
 * RatePreferences: whether rating was clicked, the first-use time and the last prompt time. The
 * body has no suspension point, so invoke builds a fresh copy through create and finishes in one
 * call. When it does prompt, it shows the feedback dialog through DashboardPageKt and then records
 * the time of the prompt.
 */
package app.dashboard;

import android.content.Context;

import app.account.AppSettings;
import app.account.RatePreferences;

import com.galterel.shufa.ui.dashboard.DashboardViewModel;
import com.tencent.mmkv.MMKV;

public final class DashboardPromptCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;
    public final DashboardViewModel viewModel;

    public DashboardPromptCoroutine(Context context, DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DashboardPromptCoroutine(this.appContext, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardPromptCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z8 = false;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Once rating has been clicked, nothing else is read and no prompt is shown.
        boolean rated = RatePreferences.INSTANCE.getRateClicked();
        if (!rated) {
            long firstUse = RatePreferences.INSTANCE.getInstallTime();
            // A stored 0 means no first-use time has been recorded, so this run only records it
            // and never prompts.
            if (firstUse == 0L) {
                // Remember when the app was first used
                long currentTimeMillis = System.currentTimeMillis();
                RatePreferences.INSTANCE.setInstallTime(currentTimeMillis);
            } else {
                // Days are whole days by integer division: 71 hours gives 2 and does not prompt,
                // while 72 hours gives 3. A clock set back makes the difference negative, which
                // also does not prompt.
                long currentTimeMillis = System.currentTimeMillis();
                // Prompt when first use is unknown or at least 3 days ago, and the last prompt is missing or at least 20 days ago
                if (firstUse <= 0L || (int) ((currentTimeMillis - firstUse) / 3600000 / 24) >= 3) {
                    // The last prompt time is stored as a decimal string. An empty or unparsable
                    // string gives null, which counts as never prompted; 19 days and 23 hours
                    // gives 19, which is still below 20.
                    Long lastPrompt = kotlin.text.StringsKt.toLongOrNull(RatePreferences.INSTANCE.getLastShowRateApp());
                    if (lastPrompt == null || (int) ((currentTimeMillis - lastPrompt) / 3600000 / 24) >= 20L) {
                        z8 = true;
                    }
                }
            }
        }
        if (z8) {
            // The dialog is shown first, and then the current milliseconds are saved as a string,
            // which toLongOrNull reads back on the next run.
            DashboardPageKt.showFeedbackDialog(this.viewModel, this.appContext, true);
            String valueOf = String.valueOf(System.currentTimeMillis());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
            RatePreferences.INSTANCE.setLastShowRateApp(valueOf);
        }
        return kotlin.Unit.INSTANCE;
    }
}
