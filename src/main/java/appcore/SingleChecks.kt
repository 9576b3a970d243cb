package appcore

import app.account.LanrotiaTextKt
import com.galterel.shufa.data.LanrotiaSingle

/** The checks before a single is analysed: a VIP-only single asks for VIP first. */
object SingleChecks {
    fun shouldPrompt(single: LanrotiaSingle) = LanrotiaTextKt.isFree(single)

    fun promptFor(single: LanrotiaSingle): String = LanrotiaTextKt.vipTitleHtml(LanrotiaTextKt.workOfSingle(single))
}
