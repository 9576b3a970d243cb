/*
 * Mutable holder for one user account record. Every String field starts as "", the numeric fields
 * start at zero and Vip starts false, and each field has a getter and setter with no validation.
 * Three methods derive values: getLoginSource turns the Source text into an AuthRegion,
 * isForeverVip combines the Vip flag with an empty expiry, and passwordPhone strips "lr" from the
 * UID. @Keep keeps the class from being removed by code shrinking.
 */
package com.galterel.shufa.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import app.account.AuthRegion;

import kotlin.text.StringsKt;

@Keep
@StabilityInferred(parameters = 0)
public final class GalterelUser {
    public static final int $stable = 8;
    /**
     * Because the String fields begin as "", their getters return null only after a setter has
     * been given null.
     */
    private String ID = "";
    private String UID = "";
    private String Source = "";
    private String Username = "";
    private String RegisterTime = "";
    private String LastLogin = "";
    private String VipExpired = "";
    private String Sex = "";
    private String City = "";
    private String Province = "";
    private String Country = "";
    private String AvatarUrl = "";
    private String ResponseJson = "";
    /**
     * Score, Vip and PurchaseOrderPrice default to 0, false and 0.0f until set.
     */
    private int Score;
    private boolean Vip;
    private String Ip = "";
    private String PurchaseOrderID = "";
    private String OrderNotified = "";
    private float PurchaseOrderPrice;
    private String PurchaseOrderName = "";
    private String DeviceID = "";

    public final AuthRegion getLoginSource() {
        // The match is by exact, case-sensitive enum constant name. AuthRegion.valueOf throws for
        // a null Source or for any text that is not a constant name, and either exception is
        // caught and replaced with AuthRegion.Unknown. For example, the default Source "" yields
        // Unknown.
        AuthRegion authRegion;
        try {
            String source = this.Source;
            authRegion = AuthRegion.valueOf(source);
        } catch (Exception e) {
            authRegion = AuthRegion.Unknown;
        }
        return authRegion;
    }

    public final String getAvatarUrl() {
        return this.AvatarUrl;
    }

    public final String getCity() {
        return this.City;
    }

    public final String getCountry() {
        return this.Country;
    }

    public final String getDeviceID() {
        return this.DeviceID;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getIp() {
        return this.Ip;
    }

    public final String getLastLogin() {
        return this.LastLogin;
    }

    public final String getOrderNotified() {
        return this.OrderNotified;
    }

    public final String getProvince() {
        return this.Province;
    }

    public final String getPurchaseOrderID() {
        return this.PurchaseOrderID;
    }

    public final String getPurchaseOrderName() {
        return this.PurchaseOrderName;
    }

    public final float getPurchaseOrderPrice() {
        return this.PurchaseOrderPrice;
    }

    public final String getRegisterTime() {
        return this.RegisterTime;
    }

    public final String getResponseJson() {
        return this.ResponseJson;
    }

    public final int getScore() {
        return this.Score;
    }

    public final String getSex() {
        return this.Sex;
    }

    public final String getSource() {
        return this.Source;
    }

    public final String getUID() {
        return this.UID;
    }

    public final String getUsername() {
        return this.Username;
    }

    /**
     * Reports the flag alone and does not consult VipExpired; isForeverVip combines the two.
     */
    public final boolean getVip() {
        return this.Vip;
    }

    public final String getVipExpired() {
        return this.VipExpired;
    }

    public final boolean isForeverVip() {
        // TextUtils.isEmpty treats null and "" alike. Vip true with VipExpired null or "" gives
        // true. Vip true with any other text, even a single space, gives false, and Vip false
        // always gives false.
        return this.Vip && TextUtils.isEmpty(this.VipExpired);
    }

    // the UID with every "lr" removed
    public final String passwordPhone() {
        String uid = this.UID;
        // UID can be null here only if setUID was given null, and in that case null is returned.
        if (uid != null) {
            // This is a case-sensitive, single left-to-right pass over non-overlapping matches, so
            // "LR" is kept and the text left after a removal is not rescanned. For example, "llrr"
            // becomes "lr", not "".
            return StringsKt.replace(uid, "lr", "", false);
        }
        return null;
    }

    /**
     * Like every setter here, it stores the argument as given, null included, with no trimming or
     * checks.
     */
    public final void setAvatarUrl(String avatarUrl) {
        this.AvatarUrl = avatarUrl;
    }

    public final void setCity(String city) {
        this.City = city;
    }

    public final void setCountry(String country) {
        this.Country = country;
    }

    public final void setDeviceID(String deviceID) {
        this.DeviceID = deviceID;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final void setIp(String ip) {
        this.Ip = ip;
    }

    public final void setLastLogin(String lastLogin) {
        this.LastLogin = lastLogin;
    }

    public final void setOrderNotified(String orderNotified) {
        this.OrderNotified = orderNotified;
    }

    public final void setProvince(String province) {
        this.Province = province;
    }

    public final void setPurchaseOrderID(String purchaseOrderID) {
        this.PurchaseOrderID = purchaseOrderID;
    }

    public final void setPurchaseOrderName(String purchaseOrderName) {
        this.PurchaseOrderName = purchaseOrderName;
    }

    public final void setPurchaseOrderPrice(float purchaseOrderPrice) {
        this.PurchaseOrderPrice = purchaseOrderPrice;
    }

    public final void setRegisterTime(String registerTime) {
        this.RegisterTime = registerTime;
    }

    public final void setResponseJson(String responseJson) {
        this.ResponseJson = responseJson;
    }

    public final void setScore(int score) {
        this.Score = score;
    }

    public final void setSex(String sex) {
        this.Sex = sex;
    }

    public final void setSource(String source) {
        this.Source = source;
    }

    public final void setUID(String uid) {
        this.UID = uid;
    }

    public final void setUsername(String username) {
        this.Username = username;
    }

    public final void setVip(boolean vip) {
        this.Vip = vip;
    }

    public final void setVipExpired(String vipExpired) {
        this.VipExpired = vipExpired;
    }
}
