package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.JiziPreferences
import app.account.WorkRepository
import app.calligraphy.CharVariantMapper
import app.calligraphy.DownloadManager
import app.calligraphy.PunctuationChars
import app.context.AppContextProvider
import app.io.CollectionUtils
import app.garranex.SelectionMode
import app.garranex.ThemeMode
import path.JsonParser
import app.ui.home.OptionCatalog
import com.wangxz.shufa.R
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Each instance is a no-argument function whose result is chosen by the fixed kind, so one class
 * backs every table in the companion object. Calling it again builds a fresh value each time.
 */
class CharTables(private val kind: Int) : Lambda<Any>(0), Function0<Any> {
    companion object {
        /** Returns [Unit]. */
        @JvmField
        val defaultChars: () -> Any = CharTables(0)

        /** Returns the number of order options. */
        @JvmField
        val pageCount: () -> Any = CharTables(1)

        /** Creates a [MutableLiveData] holding an empty list. */
        @JvmField
        val liveDataEmpty: () -> Any = CharTables(2)

        /** Creates a [MutableLiveData] with no initial value. */
        @JvmField
        val liveDataNull: () -> Any = CharTables(3)

        /** Returns a new empty map. */
        @JvmField
        val emptyMap: () -> Any = CharTables(4)

        /** Returns [Unit]. */
        @JvmField
        val unitValue: () -> Any = CharTables(5)

        /** Returns a new empty mutable map. */
        @JvmField
        val mutableMap: () -> Any = CharTables(6)

        /** Creates state holding the last stored Jizi font, or null. */
        @JvmField
        val fontState: () -> Any = CharTables(7)

        /** Creates state holding the work for the stored Jizi work id. */
        @JvmField
        val fontSetting: () -> Any = CharTables(8)

        /** Returns the number of theme modes. */
        @JvmField
        val sizeSource: () -> Any = CharTables(9)

        /** Returns the numbers from 2 to 13. */
        @JvmField
        val rangeList: () -> Any = CharTables(10)

        /** Returns the numbers from 0 to 35 in steps of 5. */
        @JvmField
        val numbersBy5: () -> Any = CharTables(11)

        /** Returns the numbers from 0 to 27 in steps of 3. */
        @JvmField
        val numbersBy3: () -> Any = CharTables(12)

        /** Maps each [ThemeMode] to a state holding its default value. */
        @JvmField
        val columnStyleStates: () -> Any = CharTables(13)

        /** Returns the selectable [ThemeMode] options. */
        @JvmField
        val columnLayouts: () -> Any = CharTables(14)

        /** Returns the selectable [SelectionMode] options. */
        @JvmField
        val rowLayouts: () -> Any = CharTables(15)

        /** Returns [Unit]. */
        @JvmField
        val passThrough: () -> Any = CharTables(16)

        /** Loads the simplified-to-traditional character table. */
        @JvmField
        val traditionalMap: () -> Any = CharTables(17)

        /** Maps each variant to its base characters, joined by "/". */
        @JvmField
        val variantMap: () -> Any = CharTables(18)

        /** Maps each cached variant back to its base character. */
        @JvmField
        val reverseVariantMap: () -> Any = CharTables(19)

        /** Loads the variant tables and maps each character to its other variants. */
        @JvmField
        val variantIndex: () -> Any = CharTables(20)

        /** Returns the list of 10 Chinese numeral characters. */
        @JvmField
        val chineseNumerals: () -> Any = CharTables(21)

        /** Maps place values to their Chinese unit characters. */
        @JvmField
        val numeralValues: () -> Any = CharTables(22)

        /** Maps the first code point of each CJK character range to its last one. */
        @JvmField
        val numeralMapAlt: () -> Any = CharTables(23)

        /** Returns the list of sentence-ending punctuation characters. */
        @JvmField
        val sentenceEnders: () -> Any = CharTables(24)

        /** Returns the list of bracket and title mark characters. */
        @JvmField
        val bookTitleMarks: () -> Any = CharTables(25)

        /** Returns the characters of [PunctuationChars.openingMap] plus closing marks and semicolons. */
        @JvmField
        val closingQuoteChars: () -> Any = CharTables(26)

        /** Returns the list of common punctuation characters and symbols. */
        @JvmField
        val punctuationList: () -> Any = CharTables(27)

        /** Returns [PunctuationChars.sentenceEndMap] plus line breaks. */
        @JvmField
        val extraChars: () -> Any = CharTables(28)

        /** Returns the cache directories and the chars folder. */
        @JvmField
        val cacheDirs: () -> Any = CharTables(29)

        /** Structure names, traditional to simplified (the search queries the simplified ones). */
        val structureAliases get() = app.ui.home.FilterOptions.structureAliases.value

        /** The stroke tables: stroke -> name, pinyin, code, examples. */
        val charInfoTables get() = app.ui.home.FilterOptions.strokeCatalog.value
    }

    /**
     * Kinds 0, 5 and 16 return Unit. Kinds 10, 14, 15, 27 and any kind not listed here, such as
     * 29, all go to buildItemList, which picks its result by the same kind.
     */
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        1 -> countItems()
        2 -> MutableLiveData(emptyList<Any>())
        3 -> MutableLiveData<Any>()
        4 -> buildNumeralMap()
        5 -> Unit
        6 -> mutableMapOf<Any?, Any?>()
        7 -> createState()
        8 -> createState()
        9 -> countItems()
        10, 14, 15, 27 -> buildItemList()
        11 -> buildCharList()
        12 -> buildCharList()
        13 -> buildVariantMap()
        16 -> Unit
        17 -> buildVariantMap()
        18 -> buildVariantMap()
        19 -> buildVariantMap()
        20 -> buildVariantMap()
        21 -> buildCharList()
        22 -> buildNumeralMap()
        23 -> buildNumeralMap()
        24 -> punctuationChars()
        25 -> punctuationChars()
        26 -> buildCharList()
        28 -> buildCharList()
        else -> buildItemList()
    }

    private fun buildCharList(): Any = when (kind) {
        11 -> {
            val result = mutableListOf<Any>()
            var v = 0
            // Gives 0, 5, 10 … 35, which is 8 values; 40 is excluded.
            while (v < 40) {
                result.add(v)
                v += 5
            }
            result
        }
        12 -> {
            val result = mutableListOf<Any>()
            var v = 0
            // Gives 0, 3, 6 … 27, which is 10 values; 30 is excluded.
            while (v < 30) {
                result.add(v)
                v += 3
            }
            result
        }
        21 -> arrayListOf('一', '二', '三', '四', '五', '六', '七', '八', '九', '十')
        26 -> {
            val result = mutableListOf<Any>()
            // The opening marks come first, followed by the closing marks and both forms of
            // semicolon.
            result.addAll(app.calligraphy.PunctuationChars.openingMap.value.toList())
            result.add('\u300d')
            result.add('\u300f')
            result.add('\u3017')
            result.add('\uff1b')
            result.add(';')
            result
        }
        else -> {
            val result = mutableListOf<Any>()
            // The sentence-end characters come first, with the line-break characters added after
            // them.
            result.addAll(app.calligraphy.PunctuationChars.sentenceEndMap.value)
            result.add('\n')
            result.add('\r')
            result
        }
    }

    private fun buildVariantMap(): Any {
        return when (kind) {
            13 -> {
                val map = hashMapOf<Any, Any?>()
                // Each mode gets its own state object, so changing one mode's value never affects
                // another.
                ThemeMode.entries.forEach { mode -> map[mode] = mutableStateOf(mode.defaultValue()) }
                map
            }
            17 -> {
                val map = HashMap<Char, Set<Char>>()
                val context = AppContextProvider.context()
                // If the resource cannot be read, the text falls back to an empty string instead
                // of throwing here.
                val jsonText: String = try { context.resources.openRawResource(R.raw.chs_cht).let { stream -> CollectionUtils.readAll(stream) } } catch (_: Exception) { "" }
                val parsed = JsonParser.parse(HashMap::class.java, jsonText) as HashMap<Any?, Any?>
                for (rawKey in parsed.keys) {
                    // Only the first character of each key counts, and an empty key makes first()
                    // throw.
                    val keyChar = rawKey.toString().first()
                    val valStr = "${parsed[rawKey]}"
                    // Every character of the value string becomes one element, so repeated
                    // characters collapse.
                    map[keyChar] = valStr.map { it }.toSet()
                }
                map
            }
            18 -> {
                val result = HashMap<Char, String>()
                for ((key, values) in CharVariantMapper.getVariantMap()) {
                    val keyChar = key.toString().first()
                    // The values are copied into a HashSet so that a repeated variant under one
                    // key is joined only once.
                    for (v in HashSet(values)) {
                        // If a variant sits under several keys, the keys are joined in map
                        // iteration order, e.g. "A/B". That order is not fixed by a HashMap.
                        result[v] = (result[v]?.plus("/") ?: "") + keyChar
                    }
                }
                result
            }
            19 -> {
                val result = HashMap<Char, Char>()
                for ((k, set) in CharVariantMapper.variantCache) {
                    for (v in set) {
                        // If a variant appears in several sets, the base character from the last
                        // set iterated wins.
                        result[v] = k
                    }
                }
                result
            }
            else -> {
                val variantMap = HashMap<Char, HashSet<Char>>()
                val rawIds = intArrayOf(R.raw.variants, R.raw.sf_variants)
                var ri = 0
                while (ri < rawIds.size) {
                    val rid = rawIds[ri]
                    val context = AppContextProvider.context()
                    val jsonText: String = try {
                        context.resources
                            .openRawResource(rid)
                            .let { CollectionUtils.readAll(it) }
                    } catch (e: Exception) { "" }
                    val parsed = JsonParser.parse(HashMap::class.java, jsonText) as HashMap<Any?, Any?>
                    for (rawKey in parsed.keys) {
                        // Only the first character of each key is used. An empty key string makes
                        // first() throw.
                        val keyChar = rawKey.toString().first()
                        val valStr = "${parsed[rawKey]}"
                        // Values from both raw resources are merged under the same key. The cache
                        // entry is then replaced by the union, so the second file adds to the
                        // first.
                        val existing: HashSet<Char> = variantMap[keyChar] ?: HashSet()
                        val newSet = HashSet<Char>()
                        newSet.addAll(existing)
                        var i = 0
                        while (i < valStr.length) {
                            newSet.add(valStr[i])
                            i++
                        }
                        CharVariantMapper.variantCache[keyChar] = newSet
                        // Every character of the group points to all the others
                        val all = HashSet<Char>()
                        all.addAll(newSet)
                        all.add(keyChar)
                        // Worked example: a key k with values {a, b} gives k→{a, b}, a→{k, b} and
                        // b→{k, a}. A character's entry is replaced, not merged. If it shows up
                        // again in a later group, only that group's members stay.
                        for (c in all) {
                            val others = HashSet(all)
                            others.remove(c)
                            variantMap[c] = others
                        }
                    }
                    ri += 1
                }
                variantMap
            }
        }
    }

    private fun buildItemList(): List<Any?> = when (kind) {
        // The range includes both ends, so it gives 12 values from 2 to 13.
        10 -> (2..13).toList()
        14 -> listOf(ThemeMode.CharPerColumnRow, ThemeMode.InsetGap, ThemeMode.SingleGap)
        15 -> listOf(SelectionMode.SingleRow, SelectionMode.SingleColumn, SelectionMode.MultipleRow)
        27 -> charArrayOf('。', '.', '，', ',', '；', ';', '？', '?', '！', '!', '：', ':', '《', '》', '•', '·').toList()
        else -> arrayOf(AppContextProvider.context().cacheDir, AppContextProvider.context().codeCacheDir, DownloadManager.cacheLock.value, File(AppContextProvider.context().filesDir, "chars")).toList()
    }

    private fun countItems(): Int = when (kind) {
        1 -> OptionCatalog.orderOptions.size
        else -> ThemeMode.modes.value.size
    }

    private fun buildNumeralMap(): Map<Any, Any> {
        val result = mutableMapOf<Any, Any>()

        when (kind) {
            4 -> {}
            22 -> {
                // The character for 10000 depends on the current charset preference, so the map
                // can differ between calls.
                result[10000] = JiziPreferences.charsetPreference().getValue('万', '萬')
                result[1000] = '千'
                result[100] = '百'
                result[10] = '十'
            }
            else -> {
                // Keys are the first code points of the ranges and values are the last ones.
                // Callers depend on each pair keeping this start→end order.
                result['\u4e00'] = '\u9fbb'
                result['\u3400'] = '\u4db5'
                result['\uf900'] = '\ufaff'
                result['\uE815'] = '\uE864'
            }
        }
        return result
    }

    private fun punctuationChars(): CharArray = when (kind) {
        24 -> charArrayOf('。', '.', '？', '?', '！', '!', '\n', '\r', ':', '：')
        else -> charArrayOf('\u300a', '\u300b', '\u300d', '\u300c', '\u300e', '\u300f', '\u3010', '\u3011', '\u3017', '\u3016', '[', ']')
    }

    private fun createState(): MutableState<*> = when (kind) {
        7 -> {
            val font = try {
                // A missing or unknown stored name makes valueOf or !! throw. The exception is
                // caught, so the state then holds null.
                val key = JiziPreferences.getString("lastJiziFont", "")
                CalligraphyStyle.valueOf(key!!)
            } catch (_: Exception) { null }
            mutableStateOf(font)
        }
        else -> mutableStateOf(WorkRepository.getWorkById(AppSettings.jiziWorkId))
    }
}
