package app.theme

import androidx.compose.runtime.Composable

/** Composable content that emits nothing and returns null. */
internal class EmptyThemeContent {
    /**
     * Emits no UI; usable wherever a composable slot must be filled with nothing.
     */
    @Composable
    operator fun invoke(): Any? {
        return null
    }

    /**
     * One shared instance; the class keeps no state, so sharing it is harmless.
     */
    companion object {
        val instance: EmptyThemeContent = EmptyThemeContent()
    }
}
