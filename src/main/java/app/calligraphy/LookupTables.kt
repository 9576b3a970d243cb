package app.calligraphy

import app.account.ChineseDatabaseFactory
import com.galterel.shufa.data.ChineseCharRoomDatabase

object LookupTables {
    val variantMap get() = CharVariantMapper.getVariantMap()
    val variantGroups get() = CharVariantMapper.variantCache

    /** The main components of a character in chinese.db (a row is keyed by its code in hex); none without a row. */
    fun componentsOf(c: Char): List<Char> {
        val db = ChineseDatabaseFactory.databaseLazy.value as ChineseCharRoomDatabase
        db.query("select mainComponents from ChineseChar where unicode = ?", arrayOf(String.format("%04X", c.code))).use {
            return if (it.moveToFirst() && !it.isNull(0)) it.getString(0).filter { ch -> CjkUtil.isInRanges(ch) }.toList() else emptyList()
        }
    }
}
