/*
 * Lists the singles of one work. onCreate looks up the work by the integer id in the intent, then
 * starts LoadSinglesJob on the IO dispatcher. The view model holds the data that the themed
 * SinglesBrowser draws. onResume enables AutoRotationListener and refreshes the VIP flag, and
 * onStop disables the listener again.
 */
package com.galterel.shufa.ui.lanrotia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.account.UserSession
import app.account.WorkRepository
import app.lanrotia.compose.ActivityFactoryProvider
import app.lanrotia.compose.LoadSinglesJob
import app.theme.AppTheme
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllSingleActivity : BaseComposeActivity() {
    companion object {
        @JvmField val STABILITY_PARAMS = 0
    }


    val viewModel by viewModels<AllSingleViewModel>(
        factoryProducer = ActivityFactoryProvider(this)
    )
    /**
     * Created on first use in onResume and reused afterwards, so enable and disable always act on
     * one listener.
     */
    val screenWakeLock by lazy {
        AutoRotationListener(this)
    }

    @Composable
    override fun ActivityContent() {
        AppTheme {
            SinglesBrowser()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val index = intent.extras!!.getInt(LanrotiaWork::class.simpleName)
        // Both the extras and the work must exist, because the !! throws otherwise.
        viewModel.work = WorkRepository.getWorkById(index)!!
        // The job gets the activity and runs off the main thread, so its results reach the UI
        // through the view model.
        lifecycleScope.launch(Dispatchers.IO) { LoadSinglesJob(index, this@AllSingleActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        screenWakeLock.enable()
        viewModel.status.value = UserSession.isVipFlag
    }

    override fun onStop() {
        super.onStop()
        screenWakeLock.disable()
    }
}
