package app.calligraphy;

import android.content.Context;
import android.provider.Settings;

import com.galterel.shufa.App;
import com.tencent.mmkv.MMKV;

import app.account.AppSettings;
import app.account.AppUtils;
import app.account.AuthRegion;
import app.account.LoginPreferences;
import app.account.LoginType;
import app.context.AppContextProvider;

/**
 * Manages API service instances and related lazy initialization
 */
public abstract class ApiProvider {
    public static final p3.l_2 userApiLazy;
    public static final p3.l_2 configApiLazy;

    static {
        n4.e0_2.u(AppLazyProvider.BASE_API);
        configApiLazy = n4.e0_2.u(AppLazyProvider.BLOB_API);
        userApiLazy = n4.e0_2.u(AppLazyProvider.USER_API);
    }

    /**
     * Returns the UserApi instance
     */
    public static UserApi getUserApi() {
        // The cast relies on USER_API producing a UserApi; any other type throws
        // ClassCastException here.
        return (UserApi) userApiLazy.getValue();
    }

    /**
     * Returns the ConfigService instance
     */
    public static ConfigService getConfigApi() {
        return (ConfigService) configApiLazy.getValue();
    }


    public static Object loginWithResponse(String response, String source, u3.d_2 continuation) {
        UserApi api2 = getUserApi();
        Context applicationContext = App.instance;
        // The android_id setting is sent as deviceId, next to an empty ip and a fixed appVersion
        // string.
        String appId = Settings.System.getString(AppContextProvider.getContext().getContentResolver(), "android_id");
        return api2.userLogin(response, "", source, appId, "\u738b\u7fb2\u4e4b v1.9", continuation);
    }

    public static Object syncCurrentUser(String userId, u3.d_2 continuation) {
        Object syncUserPassword;
        // Password logins resync with the stored phone and the last password from
        // LoginPreferences; every other source resyncs by userId.
        if (AppUtils.loadLoginSource() == AuthRegion.Password) {
            MMKV mmkv = AppSettings.getMmkv();
            LoginType loginType = LoginType.Login;
            // A missing stored phone is sent as an empty string.
            String phone = mmkv.getString("userItem_PasswordPhone", "");
            String password = LoginPreferences.getInstance().getReadedLastPassword();
            syncUserPassword = getUserApi().syncUserPassword(phone, password, "\u738b\u7fb2\u4e4b v1.9", continuation);
        } else {
            syncUserPassword = getUserApi().syncUser(userId, "\u738b\u7fb2\u4e4b v1.9", continuation);
        }
        return syncUserPassword;
    }
}
