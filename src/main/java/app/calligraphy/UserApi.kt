package app.calligraphy

import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.util.PayInfo
import com.galterel.shufa.util.TranslateMode
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * User account and app-level API endpoints
 */
interface UserApi {
    /**
     * Every endpoint sends its arguments as named fields and is a suspend call
     * typed with the result it expects back.
     */
    @POST("JiyunAPI/SendSmsVerifyCode")
    @FormUrlEncoded
    suspend fun sendSmsVerifyCode(@Field("phoneNumber") phone: String): ResponseBody

    @POST("JiyunAPI/VerifySmsCode")
    @FormUrlEncoded
    suspend fun verifySmsCode(@Field("phoneNumber") phone: String, @Field("code") code: String): ResponseBody

    /**
     * response, ip, source, deviceId and appVersion are separate fields;
     * ApiProvider.loginWithResponse always sends ip as an empty string.
     */
    @POST("GalterelAPI/UserLoginGalterel")
    @FormUrlEncoded
    suspend fun userLogin(@Field("response") response: String, @Field("ip") ip: String, @Field("source") source: String, @Field("deviceId") deviceId: String?, @Field("appVersion") appVersion: String): GalterelUser

    /**
     * Used instead of syncUser when the login source is AuthRegion.Password, so phone and password
     * stand in for userId.
     */
    @POST("GalterelAPI/SyncUserPassword")
    @FormUrlEncoded
    suspend fun syncUserPassword(@Field("phone") phone: String?, @Field("password") password: String?, @Field("appVersion") appVersion: String): GalterelUser

    @POST("GalterelAPI/FindbackPasswordAccount")
    @FormUrlEncoded
    suspend fun findbackPasswordAccount(@Field("response") response: String, @Field("transactionKey") transactionKey: String): ResponseBody

    @POST("GalterelAPI/SyncUser")
    @FormUrlEncoded
    suspend fun syncUser(@Field("userId") userId: String, @Field("appVersion") appVersion: String): GalterelUser
    /**
     * Unlike syncUser, this sends no appVersion field.
     */
    @POST("GalterelAPI/SyncUserNoChange")
    @FormUrlEncoded
    suspend fun syncUserNoChange(@Field("userId") userId: String): GalterelUser

    /**
     * Deleting an account needs userId, name and a transactionKey, and yields a Boolean rather
     * than a user.
     */
    @POST("GalterelAPI/DeleteAccount")
    @FormUrlEncoded
    suspend fun deleteAccount(@Field("userId") userId: String, @Field("name") name: String, @Field("transactionKey") transactionKey: String): Boolean

    @POST("GalterelAPI/ChangeUserName")
    @FormUrlEncoded
    suspend fun changeUserName(@Field("userId") userId: String, @Field("newName") newName: String, @Field("transactionKey") transactionKey: String): GalterelUser

    @POST("GalterelAPI/GetAlipayInfo")
    @FormUrlEncoded
    suspend fun getAlipayInfo(@Field("transactionKey") transactionKey: String): PayInfo

    /**
     * price is sent as a float, and the result type differs from the other purchase and user
     * calls.
     */
    @POST("GalterelAPI/SetUserPurchaseInfo")
    @FormUrlEncoded
    suspend fun setUserPurchaseInfo(@Field("userId") userId: String, @Field("tradeNo") tradeNo: String, @Field("pkgJson") pkgJson: String, @Field("price") price: Float)


    // Misc app APIs
    @POST("Opencc/Convert")
    @FormUrlEncoded
    suspend fun convertText(@Field("input") input: String, @Field("mode") mode: TranslateMode, @Field("variant") variant: String, @Field("region") region: String): ResponseBody

    @POST("API/SubmitPoemSearchHistory")
    @FormUrlEncoded
    suspend fun submitPoemSearchHistory(@Field("json") json: String): ResponseBody

    @POST("API/SubmitFeedback")
    @FormUrlEncoded
    suspend fun submitFeedback(@Field("json") json: String?): ResponseBody
}
