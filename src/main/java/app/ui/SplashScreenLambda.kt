/*
 * Splash screen content: until the privacy terms are agreed it shows the consent view, and
 * afterward a centred header, progress bar and loading text driven by the init view model. The
 * agreed flag lives in remembered Compose state seeded from settings. AgreeAction updates both the
 * stored setting and that state, so the same composition switches to the progress view while the
 * load coroutine is launched.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.account.AppSettings
import app.account.agreePrivacyTerms
import app.calligraphy.SplashHeaderView
import app.helpers.CoroutineLauncher
import app.theme.AppTheme
import app.view.AppDialog
import com.galterel.shufa.SplashActivity
import kotlinx.coroutines.Dispatchers

internal class SplashScreenLambda(val activity: SplashActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme(scaffoldElevation = 0.dp, scaffoldShadowElevation = 0.dp) {
            // The dialog is composed in both branches and is bound to the init view model's
            // loader.
            AppDialog(SplashActivity.getInitViewModel(activity).loader)
            // Seeded once and kept across recompositions, so a later change to the stored setting
            // appears here only through AgreeAction setting this state.
            val p = remember {
                mutableStateOf(AppSettings.getAgreePrivacyTerms2())
            }
            val vm = SplashActivity.getInitViewModel(activity)
            // Progress shows 0.1 until the LiveData emits; the loading text has no initial value.
            val progress = vm.progress.observeAsState(0.1f)
            val text = vm.loadingText.observeAsState()
            if (!p.value) {
                AgreeContent(
                    { SplashBindingLambda(activity, 1)() },
                    AgreeAction(activity, p)
                )
            } else {
                // x sets both spacer heights and the bar height in dp; y sets the bar width.
                val x = 5f
                val y = 200f
                Surface {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(bottom = 50.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SplashHeaderView()
                        Spacer(modifier = Modifier.height(x.dp))
                        RoundCornerProgressIndicator(
                            progress,
                            height = x.dp,
                            width = y.dp,
                            progressColor = MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.onTertiaryContainer,
                            cornerRadius = 3.dp
                        )
                        Spacer(modifier = Modifier.height(x.dp))
                        // Requires loadingText to hold a value by the time this view composes,
                        // since a null throws here.
                        Text(text.value!!, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/** The consent's agree button: the privacy terms are agreed, the splash shows its progress and the data load starts. */
private class AgreeAction(private val target: Any?, private val arg: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The agreement is saved before the state flips, so the next recomposition leaves the
        // consent view.
        AppSettings.agreePrivacyTerms(true)
        (arg as MutableState<Boolean>).value = true
        // Hands the activity's lifecycle scope, the IO dispatcher and a SplashLoadCoroutine for
        // the same activity to CoroutineLauncher.
        CoroutineLauncher.launch(
            (target as SplashActivity).lifecycleScope,
            Dispatchers.IO,
            null,
            SplashLoadCoroutine(target as SplashActivity, null),
            2,
        )

    }
}
