/*
 * Base activity that, when created, locks phone layouts to portrait unless allowsOrientationLock
 * says no, keeps the keyboard hidden, applies a slide-in transition and registers the optional
 * broadcastReceiver for three local actions. onDestroy unregisters that same receiver. A subclass
 * must therefore set broadcastReceiver before this onCreate reads it and keep it unchanged until
 * destruction. attachBaseContext hands the incoming context to DateFormatter before the framework
 * attaches it.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.calligraphy.LocaleHelper;
import app.calligraphy.UiHelper;
import app.account.AppSettings;
import app.helpers.DateFormatter;
import app.view.LazyHolder;

import com.galterel.shufa.ui.article.PdfActivity;
import com.wangxz.shufa.R;

import java.lang.ref.WeakReference;

import app.context.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends ComponentActivity {
    public static final int $stable = 0;
    public LazyHolder broadcastReceiver;
    
    /**
     * PdfActivity instances return false, so they are never orientation-locked; other subclasses
     * may override this to opt out.
     */
    public boolean allowsOrientationLock() {
        return !(this instanceof PdfActivity);
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        AppSettings.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(AppContextProvider.getVersionName(), "version");
        boolean z = false;
        if (!LocaleHelper.isTabletLayout() && allowsOrientationLock()) {
            z = true;
        }
        // 1 is SCREEN_ORIENTATION_PORTRAIT and -1 is SCREEN_ORIENTATION_UNSPECIFIED; for example,
        // a phone layout in a non-PDF activity gets 1, while a tablet layout gets -1 and rotates
        // freely.
        int i = !z ? -1 : 1;
        // Any failure to set the orientation is only printed, so creation still continues.
        try {
            setRequestedOrientation(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
        // 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the keyboard closed when the window first
        // appears.
        getWindow().setSoftInputMode(2);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        // Null means the subclass listens to nothing, and no receiver is registered.
        LazyHolder lazyHolder = this.broadcastReceiver;
        if (lazyHolder != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.example.shufa.LOCALE_CHANGE");
            intentFilter.addAction("com.example.shufa.TERMINATE");
            intentFilter.addAction("com.example.shufa.HOME_CHANGE");
            LocalBroadcastManager.getInstance(this).registerReceiver(lazyHolder, intentFilter);
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // The reverse slide is applied only when the activity is finishing, so pausing behind
        // another activity keeps the forward animation.
        if (isFinishing()) {
            WeakReference currentToastRef = UiHelper.currentToastRef;
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }
    
    @Override
    public final void attachBaseContext(Context context) {
        // Runs before super.attachBaseContext, so DateFormatter sees the context before it becomes
        // this activity's base.
        DateFormatter.attachContext(this, context);
        super.attachBaseContext(context);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate; null means nothing was registered.
        LazyHolder lazyHolder = this.broadcastReceiver;
        if (lazyHolder != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(lazyHolder);
        }
    }
}
