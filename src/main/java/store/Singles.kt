package store

import app.account.LanrotiaTextKt
import com.galterel.shufa.data.LanrotiaSingle

// LanrotiaTextKt's lookups of the singles, in the form the jizi's Kotlin calls them.

@Suppress("UNCHECKED_CAST")
fun singlesForChar(c: Char) = LanrotiaTextKt.singlesForChar(c) as ArrayList<LanrotiaSingle>

@Suppress("UNCHECKED_CAST")
fun List<LanrotiaSingle>.keepReadableSingles() = LanrotiaTextKt.keepReadableSingles(ArrayList(this)) as ArrayList<LanrotiaSingle>

fun isVipOnly(single: LanrotiaSingle) = LanrotiaTextKt.isVipOnly(single)

fun workOfSingle(single: LanrotiaSingle) = LanrotiaTextKt.workOfSingle(single)
