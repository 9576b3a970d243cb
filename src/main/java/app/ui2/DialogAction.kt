/*
 * Turns a numeric kind into a one-argument click handler. Kinds 0 to 3 treat the argument as a
 * DialogState and run a purchase or store action; every other kind treats it as a Context and
 * opens the settings screen at a section.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import app.calligraphy.openAppMarket
import app.calligraphy.openVipPage
import app.dashboard.SettingsSection
import com.galterel.shufa.ui.dashboard.SettingsActivity

class DialogAction(private val context: Context, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) = if (kind !in 0..3) {
        openSettings(it as Context)
    } else {
        runAction(it as DialogState)
    }

    private fun openSettings(it: Context) {
        // 4, 5 and 6 map to their own sections; any other kind outside 0..3, negatives included,
        // falls back to Jizi.
        val section = when (kind) {
            4 -> SettingsSection.Language
            5 -> SettingsSection.SingleRotate
            6 -> SettingsSection.Lanrotia
            else -> SettingsSection.Jizi
        }
        // The activity is started from the constructor's context; the invoke argument is only
        // cast.
        context.startActivity(Intent(context, SettingsActivity::class.java).apply {
            putExtra(SettingsSection::class.simpleName, section.toString())
        })
    }

    private fun runAction(d: DialogState) {
        // 0 and 1 open the VIP page, then hide the dialog; 2 opens the store listing and leaves
        // the dialog shown; 3 hides first, then opens it.
        when (kind) {
            0, 1 -> {
                openVipPage(context)
                d.hide()
            }
            2 -> {
                openAppMarket(context, "com.example.shufa")
            }
            else -> {
                d.hide()
                openAppMarket(context, "com.example.shufa")
            }
        }
    }
}
