package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app-wide scope of work that outlives a screen (a payment runs on after PayActivity). */
object AppScope {
    val scope: CoroutineScope = MainScope()
}
