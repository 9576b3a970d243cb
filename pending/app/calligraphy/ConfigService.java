package app.calligraphy;

import com.galterel.shufa.data.VipPackage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.util.AppRecommendItem;
import com.galterel.shufa.util.ArticleSection;

import java.util.List;
import java.util.Map;

/**
 * Configuration and app content API endpoints
 */
public interface ConfigService {
    /**
     * Every endpoint takes only the trailing u3.d_2 argument, so its path is fixed; getConstraints
     * yields string keys mapped to integers.
     */
    @q5.f("galterel/config/apps.json")
    Object getAppRecommendations(u3.d_2<? super List<AppRecommendItem>> c);

    @q5.f("galterel/wxz/config.json")
    Object getAzureConfig(u3.d_2<? super AzureConfig> c);

    @q5.f("galterel/wxz/vip_packages.json")
    Object getVipPackages(u3.d_2<? super List<VipPackage>> c);

    @q5.f("galterel/wxz/constraint.json")
    Object getConstraints(u3.d_2<? super Map<String, Integer>> c);

    @q5.f("galterel/wxz/articles.json")
    Object getArticles(u3.d_2<? super List<ArticleSection>> c);
}
