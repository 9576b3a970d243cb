package app.account

import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

// The receiver forms of LanrotiaTextKt's statics, for the Kotlin callers that write single.isFree().

fun LanrotiaSingle.isFree() = LanrotiaTextKt.isFree(this)

fun LanrotiaSingle.isVipOnly() = LanrotiaTextKt.isVipOnly(this)

fun LanrotiaSingle.displayChars(): String = LanrotiaTextKt.displayChars(this)

fun LanrotiaSingle.workOfSingle(): LanrotiaWork = LanrotiaTextKt.workOfSingle(this)

fun LanrotiaImage.workOfImage(): LanrotiaWork = LanrotiaTextKt.workOfImage(this)

fun LanrotiaWork.bookTitle(): String = LanrotiaTextKt.bookTitle(this)

val LanrotiaWork.bookTitle: String get() = LanrotiaTextKt.bookTitle(this)

fun LanrotiaWork.fullTitle(): String = LanrotiaTextKt.fullTitle(this)

fun LanrotiaWork.vipTitleHtml(): String = LanrotiaTextKt.vipTitleHtml(this)
