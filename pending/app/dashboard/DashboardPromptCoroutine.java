package app.dashboard;

import android.content.Context;

import app.account.AppSettings;
import app.account.RatePreferences;
import app.prefs.PreferenceDelegate;

import com.galterel.shufa.ui.dashboard.DashboardViewModel;
import com.tencent.mmkv.MMKV;

public final class DashboardPromptCoroutine extends w3.h_2 implements d4.e_2 {
    public final Context appContext;
    public final DashboardViewModel viewModel;

    public DashboardPromptCoroutine(Context context, DashboardViewModel dashboardViewModel, u3.d_2 continuation) {
        super(2, continuation);
        this.appContext = context;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new DashboardPromptCoroutine(this.appContext, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardPromptCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z8 = false;
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // properties[1] is the last-prompt time and properties[2] the rated flag; indices must
        // match the delegate declarations.
        k4.p_2[] properties = RatePreferences.delegatedProperties;
        boolean rated = RatePreferences.ratedDelegate.getValue(properties[2]);
        if (!rated) {
            PreferenceDelegate firstUseDelegate = RatePreferences.firstUseDelegate;
            MMKV mmkv = AppSettings.getMmkv();
            String key = firstUseDelegate.key;
            long firstUse = mmkv.getLong(key, firstUseDelegate.defaultValue);
            // A stored 0 means first use was never recorded; it is set now and no prompt is shown
            // this run.
            if (firstUse == 0L) {
                // Remember when the app was first used
                long currentTimeMillis = System.currentTimeMillis();
                AppSettings.getMmkv().putLong(key, currentTimeMillis);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Prompt when first use is unknown or at least 3 days ago, and the last prompt is missing or at least 20 days ago
                if (firstUse <= 0L || (int) ((currentTimeMillis - firstUse) / 3600000 / 24) >= 3) {
                    // The last prompt is kept as a string of millis; text that does not parse
                    // becomes null and counts as never prompted.
                    Long lastPrompt = m4.l_2.K(RatePreferences.showRateAppDelegate.getValue(properties[1]));
                    if (lastPrompt == null || (int) ((currentTimeMillis - lastPrompt) / 3600000 / 24) >= 20L) {
                        z8 = true;
                    }
                }
            }
        }
        if (z8) {
            DashboardPageKt.showFeedbackDialog(this.viewModel, this.appContext, true);
            // The prompt time is saved after showing, which restarts the 20-day wait.
            String valueOf = String.valueOf(System.currentTimeMillis());
            x0.b.t(valueOf, "<set-?>");
            k4.p_2 phoneProperty = properties[1];
            RatePreferences.showRateAppDelegate.setValue(phoneProperty, valueOf);
        }
        return p3.p_2.a;
    }
}
