package app.calligraphy;

import com.galterel.shufa.data.GalterelUser;
import com.galterel.shufa.util.PayInfo;
import com.galterel.shufa.util.TranslateMode;

import app.net.m0_2;

/**
 * User account and app-level API endpoints
 */
public interface UserApi {
    /**
     * Every endpoint sends its arguments as named fields and takes a trailing u3.d_2 argument
     * typed with the result it expects back.
     */
    @q5.o_2("JiyunAPI/SendSmsVerifyCode")
    @q5.e_2
    Object sendSmsVerifyCode(@q5.c_2("phoneNumber") String phone, u3.d_2<? super m0_2> c);

    @q5.o_2("JiyunAPI/VerifySmsCode")
    @q5.e_2
    Object verifySmsCode(@q5.c_2("phoneNumber") String phone, @q5.c_2("code") String code, u3.d_2<? super m0_2> c);

    /**
     * response, ip, source, deviceId and appVersion are separate fields;
     * ApiProvider.loginWithResponse always sends ip as an empty string.
     */
    @q5.o_2("GalterelAPI/UserLoginGalterel")
    @q5.e_2
    Object userLogin(@q5.c_2("response") String response, @q5.c_2("ip") String ip, @q5.c_2("source") String source, @q5.c_2("deviceId") String deviceId, @q5.c_2("appVersion") String appVersion, u3.d_2<? super GalterelUser> c);

    /**
     * Used instead of syncUser when the login source is AuthRegion.Password, so phone and password
     * stand in for userId.
     */
    @q5.o_2("GalterelAPI/SyncUserPassword")
    @q5.e_2
    Object syncUserPassword(@q5.c_2("phone") String phone, @q5.c_2("password") String password, @q5.c_2("appVersion") String appVersion, u3.d_2<? super GalterelUser> c);

    @q5.o_2("GalterelAPI/FindbackPasswordAccount")
    @q5.e_2
    Object findbackPasswordAccount(@q5.c_2("response") String response, @q5.c_2("transactionKey") String transactionKey, u3.d_2<? super m0_2> c);

    @q5.o_2("GalterelAPI/SyncUser")
    @q5.e_2
    Object syncUser(@q5.c_2("userId") String userId, @q5.c_2("appVersion") String appVersion, u3.d_2<? super GalterelUser> c);
    /**
     * Unlike syncUser, this sends no appVersion field.
     */
    @q5.o_2("GalterelAPI/SyncUserNoChange")
    @q5.e_2
    Object syncUserNoChange(@q5.c_2("userId") String userId, u3.d_2<? super GalterelUser> c);

    /**
     * Deleting an account needs userId, name and a transactionKey, and yields a Boolean rather
     * than a user.
     */
    @q5.o_2("GalterelAPI/DeleteAccount")
    @q5.e_2
    Object deleteAccount(@q5.c_2("userId") String userId, @q5.c_2("name") String name, @q5.c_2("transactionKey") String transactionKey, u3.d_2<? super Boolean> c);

    @q5.o_2("GalterelAPI/ChangeUserName")
    @q5.e_2
    Object changeUserName(@q5.c_2("userId") String userId, @q5.c_2("newName") String newName, @q5.c_2("transactionKey") String transactionKey, u3.d_2<? super GalterelUser> c);

    @q5.o_2("GalterelAPI/GetAlipayInfo")
    @q5.e_2
    Object getAlipayInfo(@q5.c_2("transactionKey") String transactionKey, u3.d_2<? super PayInfo> c);

    /**
     * price is sent as a float, and the result type differs from the other purchase and user
     * calls.
     */
    @q5.o_2("GalterelAPI/SetUserPurchaseInfo")
    @q5.e_2
    Object setUserPurchaseInfo(@q5.c_2("userId") String userId, @q5.c_2("tradeNo") String tradeNo, @q5.c_2("pkgJson") String pkgJson, @q5.c_2("price") float price, u3.d_2<? super p3.p_2> c);


    // Misc app APIs
    @q5.o_2("Opencc/Convert")
    @q5.e_2
    Object convertText(@q5.c_2("input") String input, @q5.c_2("mode") TranslateMode mode, @q5.c_2("variant") String variant, @q5.c_2("region") String region, u3.d_2<? super m0_2> c);

    @q5.o_2("API/SubmitPoemSearchHistory")
    @q5.e_2
    Object submitPoemSearchHistory(@q5.c_2("json") String json, u3.d_2<? super m0_2> c);

    @q5.o_2("API/SubmitFeedback")
    @q5.e_2
    Object submitFeedback(@q5.c_2("json") String json, u3.d_2<? super m0_2> c);
}
