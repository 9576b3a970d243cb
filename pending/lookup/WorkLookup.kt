package lookup

import app.drawable2.DataSupplier
import com.galterel.shufa.data.LanrotiaWork

/** The works the jizi makes up: its history, the printed characters, the component searches. */
object WorkLookup {
    val historyWork by lazy { DataSupplier.recentWorkInfo() as LanrotiaWork }
    val fontWork by lazy { DataSupplier.printedWorkInfo() as LanrotiaWork }

    /** One work per component searched, by its component. */
    val componentWorks = HashMap<Char, LanrotiaWork>()
}
