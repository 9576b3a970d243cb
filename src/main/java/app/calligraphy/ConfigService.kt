package app.calligraphy

import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.util.AppRecommendItem
import com.galterel.shufa.util.ArticleSection
import retrofit2.http.GET

/**
 * Configuration and app content API endpoints
 */
interface ConfigService {
    /**
     * Every endpoint is a suspend call without arguments, so its path is fixed; getConstraints
     * yields string keys mapped to integers.
     */
    @GET("galterel/config/apps.json")
    suspend fun getAppRecommendations(): List<AppRecommendItem>

    @GET("galterel/wxz/config.json")
    suspend fun getAzureConfig(): AzureConfig

    @GET("galterel/wxz/vip_packages.json")
    suspend fun getVipPackages(): List<VipPackage>

    @GET("galterel/wxz/constraint.json")
    suspend fun getConstraints(): Map<String, Int>

    @GET("galterel/wxz/articles.json")
    suspend fun getArticles(): List<ArticleSection>
}
