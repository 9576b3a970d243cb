/*
 * Supplies the given activity's ViewModelStore through a no-argument function, for callers that
 * expect a store provider. Every kind gives the same activity.viewModelStore, including values
 * outside 0 to 20, so kind never changes the result.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val activity: ComponentActivity,
    val kind: Int
) : () -> ViewModelStore {

    /**
     * Reads the store from the activity on each call, and nothing is cached here. Each call
     * therefore returns whatever store the activity holds at that moment.
     */
    fun viewModelStore(): ViewModelStore {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.viewModelStore
            2 -> activity.viewModelStore
            3 -> activity.viewModelStore
            4 -> activity.viewModelStore
            5 -> activity.viewModelStore
            6 -> activity.viewModelStore
            7 -> activity.viewModelStore
            8 -> activity.viewModelStore
            9 -> activity.viewModelStore
            10 -> activity.viewModelStore
            11 -> activity.viewModelStore
            12 -> activity.viewModelStore
            13 -> activity.viewModelStore
            14 -> activity.viewModelStore
            15 -> activity.viewModelStore
            16 -> activity.viewModelStore
            17 -> activity.viewModelStore
            18 -> activity.viewModelStore
            19 -> activity.viewModelStore
            20 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
    }

    /**
     * Every branch delegates to viewModelStore(), so invoke and viewModelStore always agree for
     * the same activity, whatever kind holds.
     */
    override fun invoke(): ViewModelStore {
        return when (kind) {
            0 -> viewModelStore()
            1 -> viewModelStore()
            2 -> viewModelStore()
            3 -> viewModelStore()
            4 -> viewModelStore()
            5 -> viewModelStore()
            6 -> viewModelStore()
            7 -> viewModelStore()
            8 -> viewModelStore()
            9 -> viewModelStore()
            10 -> viewModelStore()
            11 -> viewModelStore()
            12 -> viewModelStore()
            13 -> viewModelStore()
            14 -> viewModelStore()
            15 -> viewModelStore()
            16 -> viewModelStore()
            17 -> viewModelStore()
            18 -> viewModelStore()
            19 -> viewModelStore()
            20 -> viewModelStore()
            else -> viewModelStore()
        }
    }
}
