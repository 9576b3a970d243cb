/*
 * Hosts the recommendation screen and, on each resume, loads recommendations on the IO dispatcher
 * if the shared list is empty.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.view.BaseComposeActivity
import common.CommonBars
import dashboard.DashboardBars
import app.dashboard.RecommendLoadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scaffold.AppScreen

/**
 * Recommend activity.
 * Loads recommendations on resume when none are cached in [RecommendViewModel].
 */
class RecommendActivity : BaseComposeActivity() {
    val viewModel: RecommendViewModel by viewModels()

    @Composable
    override fun ActivityContent() = AppScreen(title = CommonBars.recommendTitle, actions = DashboardBars.recommendActions) {
        RecommendScreen(this)
    }

    override fun onResume() {
        super.onResume()
        // The check reads the companion-level list, so once items are loaded, later resumes skip
        // the reload; the lifecycleScope job is cancelled when the activity is destroyed.
        if (RecommendViewModel.recommendItems.isEmpty()) lifecycleScope.launch(Dispatchers.IO) {
            RecommendLoadCoroutine(this@RecommendActivity)()
        }
    }
}
