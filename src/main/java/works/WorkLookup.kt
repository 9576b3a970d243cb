package works

import app.account.LanrotiaTextKt
import com.galterel.shufa.data.LanrotiaWork

/** The works the jizi makes up, held by LanrotiaTextKt: its history, the printed characters, the components. */
object WorkLookup {
    val historyWork get() = LanrotiaTextKt.secondaryLoader.value as LanrotiaWork
    val fontWork get() = LanrotiaTextKt.primaryLoader.value as LanrotiaWork
    val componentWorks: HashMap<Char, LanrotiaWork> get() = LanrotiaTextKt.componentWorks
}
