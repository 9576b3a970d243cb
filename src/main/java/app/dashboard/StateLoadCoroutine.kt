package app.dashboard

import app.account.AccountState
import app.calligraphy.ApiProvider

suspend fun loadStateCoroutine()
{
        // Any failure is swallowed, so callers cannot tell whether the config was refreshed.
        try {
            AccountState.configState.value = ApiProvider.getConfigApi().getVipPackages()
        } catch (e: Exception) {
            // on failure the previous value is kept
        }
    }

/** The packages' load as VipActivity runs it when they aren't known yet. */
fun StateLoadCoroutine(): suspend () -> Unit = ::loadStateCoroutine
