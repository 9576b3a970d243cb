/*
 * Fetches app recommendations from the config API and drops one package from them. It then passes
 * the rest, with the activity, to ChipLayout on the main dispatcher. Errors from the fetch reach
 * the caller.
 */
package app.dashboard

import app.calligraphy.ApiProvider
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.util.AppRecommendItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendLoadCoroutine(private val activity: RecommendActivity) {
    suspend operator fun invoke() {
        val apps = ApiProvider.getConfigApi().getAppRecommendations()
        val filtered = ArrayList<AppRecommendItem>()
        for (app in apps) {
            // Leave out the excluded package
            if (app.pkg != "com.example.sampleapp") {
                filtered.add(app)
            }
        }
        // Moving to the main dispatcher makes ChipLayout run on the main thread.
        withContext(Dispatchers.Main) {
            ChipLayout(filtered, activity)
        }
    }
}
