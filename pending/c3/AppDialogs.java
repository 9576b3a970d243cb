package c3;

import android.content.Context;

import androidx.compose.ui.Alignment;

import app.ui2.DialogState;

import app.calligraphy.UiHelper;

import kotlin.Unit;

public abstract class AppDialogs {

    /**
     * Dialog labels are looked up by key through UiHelper, and the variable url holds the
     * localized title. Confirming opens the app market and dismisses the dialog.
     */
    public static void showUpdateDialog(Context context, DialogState appDialogData, String message) {

        String title = "app_update";
        String dismissText = "cancel";
        String confirmText = "update_by_app_store";
        String url = UiHelper.toLocalVariant(title);
        String cancel = UiHelper.toLocalVariant(dismissText);
        Alignment.Horizontal start = Alignment.Companion.getStart();
        String finish = UiHelper.toLocalVariant(confirmText);
        kotlin.jvm.functions.Function1<DialogState, Unit> onConfirm = dialog -> {
            UiHelper.openAppMarket(context, "com.example.shufa");
            appDialogData.dismiss();
            return Unit.INSTANCE;
        };
        DialogState.show(appDialogData, message, url, cancel, finish, start, null, true, null, onConfirm, 160);
    }
}
