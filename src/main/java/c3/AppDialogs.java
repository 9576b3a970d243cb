/*
 * Shows the app-update dialog through DialogState. The given message is the body, and UiHelper
 * supplies localized texts for the "app_update", "cancel" and "update_by_app_store" keys. An
 * ActionLambda bound to the context and the dialog state is passed for confirmation.
 */
package c3;

import android.content.Context;

import androidx.compose.ui.Alignment;

import app.ui2.DialogState;

import app.calligraphy.UiHelper;

public abstract class AppDialogs {

    public static void showUpdateDialog(Context context, DialogState appDialogData, String message) {

        String title = "app_update";
        String dismissText = "cancel";
        String confirmText = "update_by_app_store";
        // url holds the localized text for the "app_update" key, not a link.
        String url = UiHelper.toLocalVariant(title);
        String cancel = UiHelper.toLocalVariant(dismissText);
        Alignment.Horizontal start = Alignment.Companion.getStart();
        String finish = UiHelper.toLocalVariant(confirmText);
        ActionLambda onConfirm = new ActionLambda(2, context, appDialogData);
        DialogState.show(appDialogData, message, url, cancel, finish, start, null, true, null, onConfirm, 160);
    }
}
