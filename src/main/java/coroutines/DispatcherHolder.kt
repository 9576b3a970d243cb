package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutine bodies are launched on. */
object DispatcherHolder {
    @JvmField
    val IoDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The main thread, for work on the views. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    fun getIoDispatcher() = IoDispatcher

    /** The same IO dispatcher, under the name the pay screen reads it by. */
    val io get() = IoDispatcher
}
