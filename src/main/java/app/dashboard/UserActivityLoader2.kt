/*
 * Renames the signed-in user on the server and saves the returned user locally. It then switches
 * to the main thread to report success or failure to the UserActivity.
 */
package app.dashboard

import app.account.UserSession
import app.calligraphy.ApiProvider
import com.galterel.shufa.ui.dashboard.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.getUserId

suspend fun loadUserActivity(
        activity: UserActivity,
        userId: String,
)
{
    // A failure anywhere in the try, including the success callback, shows the error instead.
    try {
        val currentUserId = UserSession.getUserId()
        // Despite its name, userId carries the new name passed in by UserActivityLoader2; the
        // current id comes from the session.
        val user = ApiProvider.getUserApi().changeUserName(currentUserId, userId, "N3QRThrgr0C9D9B8eNiTnBjgXX3Dpv")
        UserSession.saveUser(user)
        withContext(Dispatchers.Main) {
            UsernameUpdatedCoroutine(activity).invoke()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ShowErrorCoroutine(
                activity
            ).invoke()
        }
    }

}

/** The rename as UserActivity.submitUsername runs it: [name] becomes the user's name. */
fun UserActivityLoader2(name: String, activity: UserActivity): suspend () -> Unit = { loadUserActivity(activity, name) }
