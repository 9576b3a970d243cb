/*
 * Shared Android UI helpers: unit conversion, string lookup by the Chinese script setting,
 * launching apps and the market, system bar control, and a custom popup toast. showToast inflates
 * the toast layout, shows it centred or lowered over the activity window, and schedules
 * ToastHideAnimator to shrink and dismiss it. It records the popup in currentToastRef so the next
 * toast closes the previous one. The many string getters all route through toLocalVariant.
 */
package app.calligraphy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.account.AppSettings;

import com.galterel.shufa.databinding.ToastViewBinding;
import com.galterel.shufa.model.ChineseVersion;
import com.galterel.shufa.ui.dashboard.VipActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class UiHelper {
    /**
     * Held weakly so a dismissed toast can be collected. showToast replaces it with each new
     * popup.
     */
    public static WeakReference<PopupWindow> currentToastRef = new WeakReference<>(null);

    // Spacer with weight 1 that fills the rest of the row
    public static final void fillSpace(RowScope rowScope, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(-244608749);
        int dirty;
        // Compose change bits. When the caller has not reported whether rowScope changed, it is
        // compared here and recorded in dirty. The body is skipped only when nothing changed and
        // the composer allows skipping.
        if ((changed & 14) == 0) {
            dirty = (restartGroup.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !restartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-244608749, dirty, -1, "com.galterel.shufa.util.FillSpace (UIHelper.kt:404)");
            }
            SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1.0f, true), restartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();
        if (updateScope != null) {
            // Registers a restart so the spacer can recompose alone with the same arguments.
            updateScope.updateScope(new ComposableRestartLambda(rowScope, changed, 0));
        }
    }

    public static final float dpToPx(float dp) {
        Resources system = Resources.getSystem();
        // Unit 1 is COMPLEX_UNIT_DIP. The system display metrics are used, not those of any
        // particular window.
        return TypedValue.applyDimension(1, dp, system.getDisplayMetrics());
    }

    public static final int dpToPxInt(int dp) {
        // Truncates toward zero: 3 dp at density 1.5 is 4.5 px and is returned as 4.
        return (int) dpToPx(dp);
    }

    // Traditional lookups fall back to the default table, and a missing key returns the key itself
    public static final String toLocalVariant(String str) {
        AppSettings.INSTANCE.getClass();
        if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) {
            String localized = (String) ((Map) StringResourceParser.fontResourceCache.getValue()).get(str);
            if (localized == null) {
                localized = (String) ((Map) StringResourceParser.stringResourceCache.getValue()).get(str);
            }
            return localized != null ? localized : str;
        }
        String localized = (String) ((Map) StringResourceParser.stringResourceCache.getValue()).get(str);
        return localized != null ? localized : str;
    }

    // Other names the callers give the same lookup.
    public static String getString(String key) {
        return toLocalVariant(key);
    }

    public static String localizedString(String key) {
        return toLocalVariant(key);
    }

    public static String string(String key) {
        return toLocalVariant(key);
    }

    public static String text(String key) {
        return toLocalVariant(key);
    }

    public static String localize(String key) {
        return toLocalVariant(key);
    }

    public static String resolve(String key) {
        return toLocalVariant(key);
    }

    public static final void openAppMarket(Context context, String appId) {
        try {
            Uri uri = Uri.parse("market://details?id=".concat(appId));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // FLAG_ACTIVITY_NEW_TASK (268435456) lets this start from a context that is not an
            // activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling market links, shows a localized centred toast
            // instead of throwing.
            showToastCenter(context, 0, toLocalVariant("app_market_not_found"));
        }
    }

    /** The VIP page, as the upgrade buttons open it. */
    public static void launch(Context context) {
        openVipPage(context);
    }

    /** Starts the app of the given package when it is installed, else shows it in the app market. */
    public static void launchPackage(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, and that case opens the market page.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            openAppMarket(context, packageName);
        }
    }

    public static final void openVipPage(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    public static final boolean isHtml(String str) {
        // Heuristic: any closing or self-closing tag marker counts, so plain text containing </ is
        // also treated as HTML.
        return str.contains("</") || str.contains("/>");
    }

    public static final void setHtmlText(TextView textView, String content) {
        // FROM_HTML_MODE_LEGACY on API 24 and later matches the behaviour of the older
        // one-argument fromHtml.
        textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(content));
    }

    public static final void setNavBarColor(Activity activity, int color, boolean light) {
        activity.getWindow().setNavigationBarColor(color);
        // The light flag turns the navigation bar icons dark so they stay visible on a light
        // color.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        insetsController.setAppearanceLightNavigationBars(light);
    }

    public static final void setStatusBarColor2(Activity activity, int color, boolean light) {
        activity.getWindow().setStatusBarColor(color);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(light);
    }

    public static final void setVisible(View view, boolean visible) {
        // 0 is VISIBLE and 8 is GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    // Shows a popup toast over the activity window, or a system toast for other contexts
    public static final void showToast(Context context, String msg, int duration, int gravity) {
        // Without an activity there is no window to anchor the popup, so a system Toast is shown
        // with the gravity and no offset. duration goes straight to Toast.makeText.
        if (!(context instanceof Activity)) {
            Toast toast = Toast.makeText(context, msg, duration);
            toast.setGravity(gravity, 0, 0);
            toast.show();
            return;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(decorView.getContext());
        ToastViewBinding binding = ToastViewBinding.inflate(inflater);
        TextView text = binding.text;
        if (isHtml(msg)) {
            setHtmlText(text, msg);
        } else {
            text.setText(msg);
        }
        View view = binding.root;
        // Both measure specs of 0 mean UNSPECIFIED, so the popup takes the content's natural size.
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        float pivotX = measuredWidth / 2.0f;
        float pivotY = measuredHeight / 2.0f;
        PopupWindow popupWindow = new PopupWindow(view, measuredWidth, measuredHeight);
        // 80 is Gravity.BOTTOM. The popup is still centred (17) but pushed down by a quarter of
        // the screen height plus a quarter of its own height, so on a 2000 px screen a 120 px
        // toast sits 530 px below centre.
        if (gravity == 80) {
            popupWindow.showAtLocation(decorView, 17, 0, (Resources.getSystem().getDisplayMetrics().heightPixels / 4) + ((measuredHeight / 4) * 1));
        } else {
            popupWindow.showAtLocation(decorView, 17, 0, 0);
        }
        // 2038 is TYPE_APPLICATION_OVERLAY and 2005 is TYPE_TOAST, chosen by API level.
        popupWindow.setWindowLayoutType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2005);
        // Duration 1 (long) waits 2000 ms and anything else waits 1000 ms before the 200 ms hide
        // animation, so the toast lasts 2200 or 1200 ms in all.
        view.postDelayed(new ToastHideAnimator(pivotX, pivotY, binding, popupWindow), (duration != 1 ? 1200L : 2200L) - 200);
        // The previous toast is dismissed after the new one is shown, so at most one popup toast
        // stays open.
        PopupWindow previous = currentToastRef.get();
        if (previous != null) {
            previous.dismiss();
        }
        currentToastRef = new WeakReference<>(popupWindow);
    }

    /**
     * Defaults to duration 0 (short) and gravity 17 (centre).
     */
    public static void showToast(Context context, String msg) {
        showToast(context, msg, 0, 17);
    }

    public static void showToast(Context context, int duration, String msg) {
        showToast(context, msg, duration, 17);
    }

    public static void showToastBottom(Context context, String msg) {
        // Long duration at the lowered bottom position.
        showToast(context, msg, 1, 80);
    }

    public static final void showToastCenter(Context context, int duration, String msg) {
        showToast(context, msg, duration, 17);
    }

    public static final void showSystemBars(Activity activity, boolean visible) {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        // Shows or hides the status and navigation bars together.
        if (visible) {
            insetsController.show(WindowInsetsCompat.Type.systemBars());
        } else {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    public static final void setNavBarVisible(Activity activity, boolean visible) {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (visible) {
            insetsController.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            insetsController.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }
}
