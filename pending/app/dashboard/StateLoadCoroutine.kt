package app.dashboard

import app.account.AccountState
import app.calligraphy.ApiProvider

suspend fun loadStateCoroutine()
{
        // Any failure is swallowed, so callers cannot tell whether the config was refreshed.
        try {
            AccountState.configState.value = ApiProvider.getConfigApi().getAzureConfig()
        } catch (e: Exception) {
            // on failure the previous value is kept
        }
    }
