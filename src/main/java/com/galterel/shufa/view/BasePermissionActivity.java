/*
 * Base activity that gates a storage-dependent action behind a permission step and reports the
 * outcome through handlePermission along with a target object. On API 30 and above, it shows a
 * dialog while AppSettings reports no earlier request, and otherwise proceeds at once. Below API
 * 30, it checks WRITE_EXTERNAL_STORAGE and then proceeds, shows a rationale, or shows a dialog.
 * The launcher's result carries only a boolean, so the target is recovered through
 * getPermissionTarget. setContentView also wires any view with id back to finish the activity.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import app.account.AppSettings;
import app.context.AppContextProvider;
import app.calligraphy.UiHelper;
import app.helpers.LocaleText;
import c3.ActionLambda;
import app.ui2.DialogState;
import app.view.PermissionResultHandler;

import com.galterel.shufa.App;
import com.wangxz.shufa.R;

import kotlin.NotImplementedError;

@StabilityInferred(parameters = 0)
public abstract class BasePermissionActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Registered in a field initializer, before the activity is created, as
     * registerForActivityResult requires. The callback gets only the granted flag and pairs it
     * with getPermissionTarget().
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            granted -> handlePermission(getPermissionTarget(), granted));
    
    public DialogState createPermissionDialog() {
        throw new NotImplementedError("An operation is not implemented.");
    }
    
    /**
     * Receives the target object together with whether the action may go ahead; each branch of
     * requestStoragePermission ends here, directly or through a dialog or the launcher.
     */
    public abstract void handlePermission(Object obj, boolean z);
    
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // findViewById returns null when the layout has no back view, and then nothing is wired.
        View findViewById = findViewById(R.id.back);
        if (findViewById != null) {
            findViewById.setOnClickListener(v -> finish());
        }
    }
    
    public abstract void showPermissionRationale();
    
    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = App.instance;
        // Uses the application's package name so the settings screen opens on this app's details
        // page.
        intent.setData(Uri.fromParts("package", AppContextProvider.getAppContext().getPackageName(), null));
        startActivity(intent);
    }
    
    public final void requestStoragePermission(Object obj) {
        // API 30 and later: no runtime permission is checked here, and the decision rests only on
        // the stored flag.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!AppSettings.INSTANCE.getPermissionRequested()) {
                DialogState dialogState = this.createPermissionDialog();
                String applyValueOverride = LocaleText.applyValueOverride("\u4fdd\u5b58\u56fe\u7247\uff0c\u9700\u8981\u7533\u8bf7\u8bbe\u5907\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u662f\u5426\u7533\u8bf7\uff1f", "\u4fdd\u5b58\u5716\u7247\uff0c\u9700\u8981\u7533\u8acb\u8a2d\u5099\u6587\u4ef6\u8b80\u5beb\u6b0a\u9650\uff0c\u662f\u5426\u7533\u8acb\uff1f");
                String title = LocaleText.applyValueOverride("\u6743\u9650\u7533\u8bf7", "\u6b0a\u9650\u7533\u8acb");
                String confirm = LocaleText.applyValueOverride("\u7533\u8bf7", "\u7533\u8acb");
                // Each displayed string is chosen between two variants by LocaleText; the two
                // trailing handlers are built with this activity, and one of them also carries
                // obj.
                DialogState.show(dialogState, applyValueOverride, title, UiHelper.toLocalVariant("cancel"), confirm, null, null, false, new PermissionResultHandler(this, 0), new ActionLambda(19, this, obj), 112);
            } else {
                // Once the flag shows the request was made, the action proceeds as granted without
                // asking again.
                handlePermission(obj, true);
            }
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED, so an already granted permission skips every
            // dialog.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                handlePermission(obj, true);
            } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionRationale();
            } else {
                DialogState dialogState = this.createPermissionDialog();
                String applyValueOverride = LocaleText.applyValueOverride("\u4fdd\u5b58\u56fe\u7247\uff0c\u9700\u8981\u7533\u8bf7\u8bbe\u5907\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u662f\u5426\u7533\u8bf7\uff1f", "\u4fdd\u5b58\u5716\u7247\uff0c\u9700\u8981\u7533\u8acb\u8a2d\u5099\u6587\u4ef6\u8b80\u5beb\u6b0a\u9650\uff0c\u662f\u5426\u7533\u8acb\uff1f");
                String title = LocaleText.applyValueOverride("\u6743\u9650\u7533\u8bf7", "\u6b0a\u9650\u7533\u8acb");
                String confirm = LocaleText.applyValueOverride("\u7533\u8bf7", "\u7533\u8acb");
                // Unlike the API 30 branch, the second handler carries the permission name instead
                // of obj, so the target must come back through getPermissionTarget.
                DialogState.show(dialogState, applyValueOverride, title, UiHelper.toLocalVariant("cancel"), confirm, null, null, false, new PermissionResultHandler(this, 1), new ActionLambda(20, this, "android.permission.WRITE_EXTERNAL_STORAGE"), 112);
            }
        }
    }
    
    /**
     * Read inside the launcher callback after the system dialog closes, so it must still return
     * the object the pending request was for.
     */
    public abstract Object getPermissionTarget();
}
