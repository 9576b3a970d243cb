/*
 * Packs many small callbacks into one class: each instance holds a kind number, and invoke(Any?)
 * casts its argument to the type that kind expects, then either returns a value or hands off to
 * one of three typed helpers that switch on the same kind again. Shared instances live in the
 * companion object, some under a second alias name. Passing the wrong argument type makes the cast
 * throw.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.navigation.PopUpToBuilder
import app.account.AppSettings
import app.dashboard.SettingsSection
import app.ui2.DialogState
import app.theme.ColorsHolder
import app.vision.AnalyzeState
import com.google.accompanist.pager.PagerState
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import java.io.File

/** Small single-argument callbacks sharing one class; [kind] selects which one runs. */
class NavActions(val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 13 does nothing, and any kind outside 13 to 17 falls to the else branch, so calling
     * this on an unrelated kind still opens settings.
     */
    fun startScreen(context: Context) {
        when (kind) {
            13 -> {}
            // Names the activity by a class-name string in this context's package; if no such
            // activity is declared, startActivity throws.
            14 -> context.startActivity(Intent().setClassName(context, "com.galterel.shufa.ui.dashboard.CollectionActivity"))
            15 -> context.startActivity(Intent(context, AboutActivity::class.java))
            16 -> context.startActivity(Intent(context, FeedbackActivity::class.java))
            17 -> context.startActivity(Intent(context, RecommendActivity::class.java))
            else -> {
                // Settings opens on the home section
                val intent = Intent(context, SettingsActivity::class.java)
                // The key is the SettingsSection class's simple name, so the settings screen finds
                // the section only under that same key.
                intent.putExtra(SettingsSection::class.simpleName, SettingsSection.Home.toString())
                context.startActivity(intent)
            }
        }
    }

    fun onDialogState(state: DialogState) {
        when (kind) {
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            else -> {}
        }
    }

    /**
     * Kinds 9, 19, 20 and 22 return true at once; every other kind prints first, so PRINT_SEARCH
     * given "ink" prints "search ink" and then returns true.
     */
    fun invoke(value: String): Boolean = when (kind) {
        9 -> true
        19 -> true
        20 -> true
        22 -> true
        else -> {
            println("search $value")
            true
        }
    }

    /**
     * Only kind 28 accepts null; every other branch casts to a non-null type and throws on a null
     * or mistyped argument. Kinds 0, 1, 8, 9, 19, 20, 22, 27, 28 and the default return a value,
     * and the rest return Unit.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Restores a pager from its saved page index
                val list = o as List<*>
                // Only the first element is read, so a saved list of [3] gives a pager starting on
                // page 3; an empty list throws.
                return PagerState(list[0] as Int)
            }
            // Blends the shared overlay colour over the given colour by alpha: a fully opaque
            // overlay yields itself, and a fully transparent one leaves the given colour
            // unchanged.
            1 -> return ColorsHolder.overlayColor.compositeOver(o as Color)
            2 -> {
                (o as Number).toFloat()
                return Unit
            }
            3 -> {
                val builder = o as PopUpToBuilder
                // Keeps the state of the destinations this navigation pops, so it can be restored
                // later.
                builder.saveState = true
                return Unit
            }
            4 -> {
                onDialogState(o as DialogState)
                return Unit
            }
            5 -> {
                onDialogState(o as DialogState)
                return Unit
            }
            6 -> {
                onDialogState(o as DialogState)
                return Unit
            }
            7 -> {
                onDialogState(o as DialogState)
                return Unit
            }
            8 -> {
                o as DrawerValue
                return true
            }
            // Casting to String selects the String overload of invoke instead of calling this
            // method again; the Boolean casts below work the same way.
            9 -> return invoke(o as String)
            10 -> {
                invoke(o as Boolean)
                return Unit
            }
            11 -> {
                invoke(o as Boolean)
                return Unit
            }
            12 -> {
                invoke(o as Boolean)
                return Unit
            }
            13 -> {
                startScreen(o as Context)
                return Unit
            }
            14 -> {
                startScreen(o as Context)
                return Unit
            }
            15 -> {
                startScreen(o as Context)
                return Unit
            }
            16 -> {
                startScreen(o as Context)
                return Unit
            }
            17 -> {
                startScreen(o as Context)
                return Unit
            }
            18 -> {
                startScreen(o as Context)
                return Unit
            }
            19 -> return invoke(o as String)
            20 -> return invoke(o as String)
            21 -> {
                onDialogState(o as DialogState)
                return Unit
            }
            22 -> return invoke(o as String)
            23 -> {
                o as Bitmap
                return Unit
            }
            24 -> {
                (o as Number).toInt()
                return Unit
            }
            25 -> {
                o as String
                return Unit
            }
            26 -> {
                o as File
                return Unit
            }
            27 -> return invoke(o as String)
            // Returns true for null and false for anything else.
            28 -> return o == null
            else -> {
                // Kind 29 and any other unlisted kind hand back the argument as a String.
                val line = o as String
                return line
            }
        }
    }

    /**
     * Kind 10 ignores the value, kind 11 writes it to the homeRotate setting and the home rotation
     * state, and kind 12 or any other kind writes singleRotate instead, so the stored setting and
     * the observable state get the same value.
     */
    fun invoke(z: Boolean) {
        when (kind) {
            10 -> {}
            11 -> {
                AppSettings.putBoolean2("homeRotate", z)
                AnalyzeState.homeRotateState.value = z
            }
            else -> {
                AppSettings.putBoolean2("singleRotate", z)
                AnalyzeState.singleRotateState.value = z
            }
        }
    }

    companion object {
        @JvmField val PAGER_STATE_RESTORE = NavActions(0)
        @JvmField val OVERLAY_COMPOSITE = NavActions(1)
        @JvmField val FLOAT_NO_OP = NavActions(2)
        @JvmField val POP_UP_TO_SAVE_STATE = NavActions(3)
        @JvmField val DIALOG_STATE_NO_OP_4 = NavActions(4)
        @JvmField val DIALOG_STATE_NO_OP_5 = NavActions(5)
        @JvmField val DIALOG_STATE_NO_OP_6 = NavActions(6)
        @JvmField val DIALOG_STATE_NO_OP_7 = NavActions(7)
        @JvmField val DRAWER_STATE_ACCEPT = NavActions(8)
        @JvmField val STRING_ACCEPT_9 = NavActions(9)
        @JvmField val BOOLEAN_NO_OP = NavActions(10)
        @JvmField val SAVE_HOME_ROTATE = NavActions(11)
        @JvmField val SAVE_SINGLE_ROTATE = NavActions(12)
        @JvmField val CONTEXT_NO_OP = NavActions(13)
        @JvmField val OPEN_COLLECTION = NavActions(14)
        @JvmField val OPEN_ABOUT = NavActions(15)
        @JvmField val OPEN_FEEDBACK = NavActions(16)
        @JvmField val OPEN_RECOMMEND = NavActions(17)
        @JvmField val OPEN_SETTINGS = NavActions(18)
        @JvmField val STRING_ACCEPT_19 = NavActions(19)
        @JvmField val STRING_ACCEPT_20 = NavActions(20)
        @JvmField val DIALOG_STATE_NO_OP_21 = NavActions(21)
        @JvmField val STRING_ACCEPT_22 = NavActions(22)
        @JvmField val BITMAP_NO_OP = NavActions(23)
        @JvmField val INT_NO_OP = NavActions(24)
        @JvmField val STRING_NO_OP = NavActions(25)
        @JvmField val FILE_NO_OP = NavActions(26)
        @JvmField val PRINT_SEARCH = NavActions(27)
        @JvmField val IS_NULL = NavActions(28)
        @JvmField val LINE_IDENTITY = NavActions(29)

        // The names the callers use for these actions.
        @JvmField val DRAWER_OPEN_CHECK = DRAWER_STATE_ACCEPT
        /**
         * Each alias is the same instance as its target, so identity checks and kind values match
         * under either name.
         */
        @JvmField val Default = STRING_ACCEPT_9
        @JvmField val SEARCH_TRUE_A = STRING_ACCEPT_19
        @JvmField val SEARCH_TRUE_B = STRING_ACCEPT_20
        @JvmField val SEARCH_DELEGATE = PRINT_SEARCH
        @JvmField val ROTATE_NOOP = BOOLEAN_NO_OP
        @JvmField val HOME_ROTATE = SAVE_HOME_ROTATE
        @JvmField val SINGLE_ROTATE = SAVE_SINGLE_ROTATE
        @JvmField val NAV_NONE = CONTEXT_NO_OP
        @JvmField val INT_NOOP = INT_NO_OP
        @JvmField val ANON_STRING_CHECK = STRING_NO_OP
        @JvmField val ANON_FILE_CHECK = FILE_NO_OP
    }

    /** Opens the screen of kinds 14 to 18 (the dashboard rows call it so). */
    fun startActivity(context: Context) = startScreen(context)
}

// The dashboard rows' actions, under the names they import.
val NAV_COLLECTION = NavActions.OPEN_COLLECTION
/**
 * These read the companion constants, so NAV_ABOUT is the same instance as OPEN_ABOUT and opens
 * AboutActivity when invoked with a Context.
 */
val NAV_ABOUT = NavActions.OPEN_ABOUT
val NAV_FEEDBACK = NavActions.OPEN_FEEDBACK
val NAV_RECOMMEND = NavActions.OPEN_RECOMMEND
val NAV_SETTINGS = NavActions.OPEN_SETTINGS
