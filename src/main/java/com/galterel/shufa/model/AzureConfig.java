/*
 * Holds remote settings for update notices, messages, watermarks, ads and login expiry, with
 * defaults for any field that is never set. getUpdateMessage formats the version text as HTML,
 * hasUpdate and hasMessage compare the stored codes with 13, and the two show methods hand the
 * text to a DialogState. showUpdateDialog reads the shared AppSettings.azureConfig, not this
 * instance, for the APK link and message, so the dialog reflects that shared object, which may
 * differ from this one.
 */
package com.galterel.shufa.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Alignment;

import c3.ActionLambda;
import c3.ApkDownloadAction;
import c3.AppDialogs;


import app.helpers.LocaleText;

import app.calligraphy.UiHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.AppSettings;

import app.ui2.DialogState;

@Keep
@StabilityInferred(parameters = 0)
public final class AzureConfig {

    public static final int $stable = 8;

    @Nullable
    private String androidNewest;

    @Nullable
    private Integer androidNewestCode;

    @Nullable
    private String androidUpdate;

    @Nullable
    private String apk;

    @Nullable
    private String apkUrl;

    /**
     * These defaults hold until the setters overwrite them: image watermark on, loginExpiredDays
     * 90, ads and the app card shown, and showGalterelDay 7.
     */
    private boolean imageWatermark = true;
    private int loginExpiredDays = 90;

    @Nullable
    private String message;
    private int messageMinVersionCode;

    @Nullable
    private String messageUrl;
    private boolean puzzleWatermark;
    private boolean showAdAndroid = true;
    private boolean showGalterelAppCard = true;
    private int showGalterelDay = 7;
    private boolean singleWatermark;
    private boolean useApk;
    private boolean useAzureHttpSmsApi;

    public final void showMessageDialog(@NotNull final Context context, @NotNull DialogState appDialogData) {
        // Shows the stored message with localized info and cancel titles; the ActionLambda built
        // from this object and context is passed as the dialog's action.
        DialogState.show(appDialogData, message, UiHelper.getString("info"), UiHelper.getString("cancel"), "好", null, null, false, null, new ActionLambda(1, this, context), 240);
    }

    public final void showUpdateDialog(@NotNull Context context, @NotNull DialogState appDialogData) {
        final String updateMessage = getUpdateMessage();
        // If useApk is false, or there is no usable APK link, the update goes through
        // AppDialogs.showUpdateDialog with this object's message.
        if (useApk) {
            final String message = updateMessage;
            // The shared object's apkUrl, not this.apkUrl, decides which branch runs.
            final AzureConfig config = AppSettings.azureConfig;
            String apkUrl;
            // A missing shared config and a null apkUrl both become "", so the length check below
            // treats them the same as an empty link.
            if (config == null || (apkUrl = config.getApkUrl()) == null) {
                apkUrl = "";
            }
            final boolean isNotEmpty = apkUrl.length() > 0;
            if (isNotEmpty) {
                final AzureConfig config2 = AppSettings.azureConfig;
                final String newestMessage = config2 != null ? config2.getUpdateMessage() : null;
                // The shared config's message wins; this instance's text is used only if
                // AppSettings.azureConfig has become null between the two reads.
                final String dialogMessage = newestMessage != null ? newestMessage : message;
                DialogState.show(appDialogData, dialogMessage, UiHelper.getString("app_update"), UiHelper.getString("cancel"), UiHelper.getString("download_update_app"), Alignment.Companion.getStart(), null, true, null, new ApkDownloadAction(context, apkUrl, appDialogData), 160);
            } else {
                AppDialogs.showUpdateDialog(context, appDialogData, updateMessage);
            }
        } else {
            AppDialogs.showUpdateDialog(context, appDialogData, updateMessage);
        }
    }

    @Nullable
    public final String getAndroidNewest() {
        return androidNewest;
    }

    @Nullable
    public final Integer getAndroidNewestCode() {
        return androidNewestCode;
    }

    @Nullable
    public final String getAndroidUpdate() {
        return androidUpdate;
    }

    @Nullable
    public final String getApk() {
        return apk;
    }

    @Nullable
    public final String getApkUrl() {
        return apkUrl;
    }

    public final boolean getImageWatermark() {
        return imageWatermark;
    }

    public final int getLoginExpiredDays() {
        return loginExpiredDays;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final int getMessageMinVersionCode() {
        return messageMinVersionCode;
    }

    @Nullable
    public final String getMessageUrl() {
        return messageUrl;
    }

    public final boolean getPuzzleWatermark() {
        return puzzleWatermark;
    }

    public final boolean getShowAdAndroid() {
        return showAdAndroid;
    }

    public final boolean getShowGalterelAppCard() {
        return showGalterelAppCard;
    }

    public final int getShowGalterelDay() {
        return showGalterelDay;
    }

    public final boolean getSingleWatermark() {
        return singleWatermark;
    }

    @NotNull
    public final String getUpdateMessage() {
        // Builds "<b>label: version</b><br />" followed by the update notes. For example,
        // androidNewest "2.1" and androidUpdate "fixes" give "<b>label: 2.1</b><br />fixes". A
        // null version becomes a fixed placeholder word, and null notes add nothing, so the result
        // is never null.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder("<b>");
        // LocaleText.choose picks one of the two label spellings.
        sb2.append(LocaleText.choose("发现新版本", "發現新版本"));
        sb2.append(": ");
        String androidNewest = this.androidNewest;
        if (androidNewest == null) {
            androidNewest = "未知";
        }
        sb2.append(androidNewest);
        sb2.append("</b><br />");
        sb.append(sb2.toString());
        String androidUpdate = this.androidUpdate;
        if (androidUpdate == null) {
            androidUpdate = "";
        }
        sb.append(androidUpdate);
        String result = sb.toString();
        return result;
    }

    public final boolean getUseApk() {
        return useApk;
    }

    public final boolean getUseAzureHttpSmsApi() {
        return useAzureHttpSmsApi;
    }

    public final boolean hasMessage() {
        // True only when message and messageUrl are both non-empty and messageMinVersionCode is at
        // most 13. For example, a minimum of 14 hides the message, while the default 0 allows it.
        return (TextUtils.isEmpty(message) || TextUtils.isEmpty(messageUrl) || 13 < messageMinVersionCode) ? false : true;
    }

    public final boolean hasUpdate() {
        Integer num = androidNewestCode;
        // A null code means no update; otherwise the code must exceed 13, so 14 reports an update
        // and 13 or below does not.
        return (num == null || 13 >= num.intValue()) ? false : true;
    }

    public final void setAndroidNewest(@Nullable String androidNewest) {
        this.androidNewest = androidNewest;
    }

    public final void setAndroidNewestCode(@Nullable Integer androidNewestCode) {
        this.androidNewestCode = androidNewestCode;
    }

    public final void setAndroidUpdate(@Nullable String androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public final void setApk(@Nullable String apk) {
        this.apk = apk;
    }

    public final void setApkUrl(@Nullable String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public final void setImageWatermark(boolean imageWatermark) {
        this.imageWatermark = imageWatermark;
    }

    public final void setLoginExpiredDays(int loginExpiredDays) {
        this.loginExpiredDays = loginExpiredDays;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setMessageMinVersionCode(int messageMinVersionCode) {
        this.messageMinVersionCode = messageMinVersionCode;
    }

    public final void setMessageUrl(@Nullable String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public final void setPuzzleWatermark(boolean puzzleWatermark) {
        this.puzzleWatermark = puzzleWatermark;
    }

    public final void setShowAdAndroid(boolean showAdAndroid) {
        this.showAdAndroid = showAdAndroid;
    }

    public final void setShowGalterelAppCard(boolean showGalterelAppCard) {
        this.showGalterelAppCard = showGalterelAppCard;
    }

    public final void setShowGalterelDay(int showGalterelDay) {
        this.showGalterelDay = showGalterelDay;
    }

    public final void setSingleWatermark(boolean singleWatermark) {
        this.singleWatermark = singleWatermark;
    }

    public final void setUseApk(boolean useApk) {
        this.useApk = useApk;
    }

    public final void setUseAzureHttpSmsApi(boolean useAzureHttpSmsApi) {
        this.useAzureHttpSmsApi = useAzureHttpSmsApi;
    }
}
