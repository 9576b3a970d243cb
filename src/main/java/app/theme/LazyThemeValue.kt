/*
 * Turns an index fixed at construction into one value built inside invoke(). Indices 0 to 11 give
 * Compose colors and 12 gives the phone number auth helper. Indices 17, 20, 21 and 24 build fresh
 * maps from a drawable, a raw JSON resource, the work repository and the script type entries.
 * Index 26 gives null and 28 gives a language value. The companion creates thirty shared
 * instances, one per index, plus @JvmField aliases that point at those same objects. The
 * resource-backed branches need AppContextProvider to supply a context at call time.
 */
package app.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.account.BitmapFilter
import app.account.CollectionType
import app.account.WorkRepository
import app.context.AppContextProvider
import app.dashboard.ScriptTypeEntries
import path.JsonParser
import lanrotia.LanrotiaOrderPrefs
import com.galterel.shufa.App
import com.galterel.shufa.data.LanrotiaWork
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.wangxz.shufa.R

/**
 * Function object producing one theme-related value per index.
 *
 * - Depending on the index, invoke() returns a color, the phone number auth helper,
 *   a lookup table built from app resources, or Unit.
 * - The value is computed anew on every call.
 */
internal class LazyThemeValue(private val index: Int) : () -> Any? {
    companion object {
        // One shared instance per value, indices 0..29
        val mistGray = LazyThemeValue(0)
        val thistle = LazyThemeValue(1)
        val tomato = LazyThemeValue(2)
        val transparent = LazyThemeValue(3)
        val turquoise = LazyThemeValue(4)
        val violet = LazyThemeValue(5)
        val wheat = LazyThemeValue(6)
        val white = LazyThemeValue(7)
        val whiteSmoke = LazyThemeValue(8)
        val yellow = LazyThemeValue(9)
        val yellowGreen = LazyThemeValue(10)
        val deepRed = LazyThemeValue(11)
        val phoneAuthHelper = LazyThemeValue(12)
        val noOp13 = LazyThemeValue(13)
        val noOp14 = LazyThemeValue(14)
        val noOp15 = LazyThemeValue(15)
        val noOp16 = LazyThemeValue(16)
        val glyphFilterResults = LazyThemeValue(17)
        val noOp18 = LazyThemeValue(18)
        val noOp19 = LazyThemeValue(19)
        val charVariants = LazyThemeValue(20)
        val singleWorksByGroup = LazyThemeValue(21)
        val noOp22 = LazyThemeValue(22)
        val noOp23 = LazyThemeValue(23)
        val collectionVisibility = LazyThemeValue(24)
        val noOp25 = LazyThemeValue(25)
        val noValue = LazyThemeValue(26)
        val noOp27 = LazyThemeValue(27)
        val chineseText = LazyThemeValue(28)
        val noOp29 = LazyThemeValue(29)

        // The names the dashboard's files read some of these by.
        @JvmField val swatch26 = noValue
        /**
         * These aliases are existing instances, not new ones: swatch26 returns null, swatch27
         * returns Unit, and defaultPlan starts as noOp29, which falls to the else branch and
         * returns Unit.
         */
        @JvmField val swatch27 = noOp27
        @JvmField val languageValue = chineseText
        @JvmField val collectionInitializer = collectionVisibility
        /** What the VIP screen's buy button does until VipActivity sets it (nothing). */
        @JvmField val defaultPlan: () -> Any? = noOp29
    }
    override fun invoke(): Any? = when (index) {
            0 -> Color(0xFFEAEAEA)
            1 -> Color(0xFFD8BFD8)
            2 -> Color(0xFFFF6347)
            // Alpha 00 makes this the only fully transparent color in this class; every other
            // color literal carries alpha FF.
            3 -> Color(0x00000000)
            4 -> Color(0xFF40E0D0)
            5 -> Color(0xFFEE82EE)
            6 -> Color(0xFFF5DEB3)
            7 -> Color(0xFFFFFFFF)
            8 -> Color(0xFFF5F5F5)
            9 -> Color(0xFFFFFF00)
            10 -> Color(0xFF9ACD32)
            11 -> Color(0xFF902C1F)
            12 -> {
                val context: Context = App.instance
                PhoneNumberAuthHelper.getInstance(AppContextProvider.context(), null)
            }
            17 -> {
                val cache = HashMap<BitmapFilter, Any>()
                for (filter in BitmapFilter.all) {
                    // The drawable is decoded inside the loop, so each filter's apply receives its
                    // own freshly decoded bitmap rather than one bitmap shared by all filters.
                    val bitmap: Bitmap = BitmapFactory.decodeResource(
                        AppContextProvider.context().resources,
                        R.drawable.zi
                    )
                    // The keys are the BitmapFilter objects themselves; an empty BitmapFilter.all
                    // yields an empty map.
                    cache[filter] = filter.apply(bitmap)
                }
                cache
            }
            20 -> {
                val filePath: String? = com.galterel.shufa.util.CommonUtils.readRawText(
                    R.raw.az,
                    AppContextProvider.context()
                )
                // The raw text is parsed as a map, and each of its values is turned back into text
                // with toString() and parsed again as a list of characters.
                val map = JsonParser.parse(
                    MutableMap::class.java,
                    filePath
                ) as Map<*, *>
                val result = HashMap<Char?, ArrayList<Char>>()
                for (keyObj in map.keys) {
                    val value: ArrayList<Char> = JsonParser.parseList(
                        Char::class.java,
                        map[keyObj].toString()
                    )
                    // Only the key's first character is kept. Keys that share a first character
                    // overwrite one another in iteration order, and an empty key string makes
                    // first() throw NoSuchElementException.
                    val keyChar = keyObj.toString().first()
                    result[keyChar] = value
                }
                result
            }
            24 -> {
                val result = HashMap<CollectionType, MutableState<Boolean>>()
                for (entry in ScriptTypeEntries.scriptTypeEntries) {
                    // The cast throws ClassCastException if an entry is not a CollectionType;
                    // every type starts with a MutableState holding true.
                    result[entry as CollectionType] = mutableStateOf(true)
                }
                result
            }
            // Index 26 yields null, which differs from the Unit returned for indices 13 to 16, 18,
            // 19, 22, 23, 25, 27 and 29, and for any index outside 0..29.
            26 -> null
            28 -> AppContextProvider.getChineseVersion().chinese
            21 -> {
                val orderedMap = WorkRepository.getOrderedMap(
                    LanrotiaOrderPrefs.loadOrderType(),
                    false
                )
                // LinkedHashMap keeps the surviving groups in the order the ordered map yields
                // them.
                val result = LinkedHashMap<Any?, ArrayList<LanrotiaWork>>()
                for ((groupKey, rawValue) in orderedMap as Map<*, *>) {
                    val mediums = rawValue as List<*>
                    // Each entry is a list of works; its leading work stands for it
                    val works = mediums.map { chunk -> (chunk as List<*>).first() as LanrotiaWork }
                    val mediumItems = ArrayList<LanrotiaWork>()
                    for (medium in works) {
                        if (medium.hasSingle()) {
                            mediumItems.add(medium)
                        }
                    }
                    // A group is left out when none of its leading works passes hasSingle(). For
                    // example, three works where only the first and third pass give a list of two.
                    if (!mediumItems.isEmpty()) {
                        result[groupKey] = mediumItems
                    }
                }
                result
            }
            else -> Unit
        }

}
