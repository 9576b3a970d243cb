/*
 * Suspending loader that calls the user API's deleteAccount with the session's user id and name,
 * then runs DeleteAccountCoroutine for the activity on the main thread.
 */
package app.dashboard

import app.account.UserSession
import app.calligraphy.ApiProvider
import com.galterel.shufa.ui.dashboard.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.getUserId
import app.account.getUserName

class UserActivityLoader(private val activity: UserActivity) {
    suspend fun load() {
        ApiProvider.getUserApi().deleteAccount(UserSession.getUserId(), UserSession.getUserName(), "YOUR_API_KEY")
        // The UI step is switched to Dispatchers.Main because load may run elsewhere; if the API
        // call throws, this step is skipped.
        withContext(Dispatchers.Main) { DeleteAccountCoroutine(activity).invoke() }
    }
}
