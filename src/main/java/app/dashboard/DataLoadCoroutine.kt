package app.dashboard

import app.calligraphy.ApiProvider

/**
 * Exceptions from submitFeedback reach the caller. str is passed through unchanged, including null.
 */
suspend fun dataLoadCoroutine(str : String?)
    = ApiProvider.getUserApi().submitFeedback(str)
