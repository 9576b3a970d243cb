/*
 * Each DataSupplier constant is a zero-argument function that builds a fresh value on every call:
 * a main-thread Handler, filtered bitmaps, stroke and component lookup tables, name maps, analysis
 * operation lists, colours or fixed LanrotiaWork records. Most constants forward to an extension
 * function below (buildMap, buildComponentTable, listValue, colorValue, buildWork), which switches
 * on its receiver with when to choose the data, so a constant and its branch must be kept in step.
 * Nothing in the shown code caches a result: each invoke re-reads its sources, including raw
 * resources and the FilterOptions, AnalyzeState and ThemeColors values at call time. Three
 * constants return Unit.
 */
package app.drawable2

import app.account.Authenticity
import app.account.BitmapFilter
import app.account.CalligraphyStyle
import app.account.Dynasty
import app.account.ListFilter
import app.account.ShuSize
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.opencv.AnalyzeBaseOp
import com.wangxz.shufa.R
import path.JsonParser
import app.context.AppContextProvider
import app.helpers.LocaleText
import app.theme.ThemeColors
import app.ui.home.FilterOptions
import app.vision.AnalyzeOperation
import app.vision.AnalyzeProfile
import app.vision.AnalyzeState
import app.vision.ImageOperation

/**
 * Implementing () -> Any? lets every constant be called as constant(); each body narrows its own
 * return type, but code holding a constant as () -> Any? only sees Any? and must cast to use the
 * narrower type.
 */
enum class DataSupplier : () -> Any? {
    // 主线程Handler
    mainHandler {
        override fun invoke(): Handler {
            // Each call creates a new Handler, all bound to the main looper, so anything posted
            // through it runs on the UI thread.
            return Handler(Looper.getMainLooper())
        }
    },

    // 每个 BitmapFilter 对应处理后的字图
    radicalIcons {
        override fun invoke(): HashMap<BitmapFilter, Bitmap> {
            // associateWith keys the result by every filter in allFilters, in that list's
            // iteration order, and toMap copies it into the declared HashMap.
            return BitmapFilter.allFilters.associateWith {
                // The resource is decoded inside the lambda, so each filter receives its own
                // Bitmap object and no two filters share one input.
                val bitmap: Bitmap = BitmapFactory.decodeResource(AppContextProvider.context().resources, R.drawable.zi)
                it.applyTo(bitmap)
            }.toMap(HashMap())
        }
    },

    // 返回 Unit
    nullSupplier {
        override fun invoke() {
        }
    },

    dictionaryTables {
        override fun invoke(): List<Any> {
            // listValue's dictionaryTables branch supplies the five structureMap values, read as
            // they stand at call time.
            return listValue()
        }
    },

    /**
     * 点、捺类笔画：笔画字符 -> 名称、拼音、缩写、例字
     */
    dotStrokes {
        override fun invoke() = buildComponentTable()
    },

    /**
     * 钩、圈类笔画：笔画字符 -> 名称、拼音、缩写、例字
     */
    hookStrokes {
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    /**
     * 横、提类笔画：笔画字符 -> 名称、拼音、缩写、例字
     */
    horizontalStrokes {
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    /**
     * 撇类笔画：笔画字符 -> 名称、拼音、缩写、例字
     */
    pieStrokes {
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    /**
     * 竖类笔画：笔画字符 -> 名称、拼音、缩写、例字
     */
    verticalStrokes {
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    /**
     * 按笔画数（1-15）分组的部首，另有 254（难检字）与 255（其他）
     */
    strokeCountComponents {
        // Unlike the Char-to-array stroke tables, this table has Int keys and List<String> values,
        // so results of buildComponentTable do not share one element type.
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    // 对照表每项：首个名称 -> 第二个名称（无则为首个名称）
    nameCharacterMap {
        override fun invoke(): HashMap<*, *> {
            return buildMap()
        }
    },

    // 对照表键值互换
    reverseNameMap {
        override fun invoke(): HashMap<*, *> {
            return buildMap()
        }
    },

    /**
     * 单一结构
     * 左右结构
     * 上下结构
     * 左中右结构
     * 上中下结构
     * 全包围结构
     * 上三包围结构
     * 下三包围结构
     * 左三包围结构
     * 左上包围结构
     * 右上包围结构
     * 左下包围结构
     * 镶嵌结构
     * 田字结构
     * 品字结构
     */
    structureComponents {
        // Structure has no branch of its own in buildComponentTable and gets the table through
        // else; any new constant routed there without a branch would get this same table.
        override fun invoke(): LinkedHashMap<*, *> {
            return buildComponentTable()
        }
    },

    printedWorkInfo {
        // A new LanrotiaWork is built on every call, so two invocations give distinct objects.
        override fun invoke(): LanrotiaWork {
            return buildWork()
        }
    },

    recentWorkInfo {
        override fun invoke(): LanrotiaWork {
            return buildWork()
        }
    },

    regexPattern {
        override fun invoke(): Regex {
            // Matches exactly two non-space characters, a colon and a space, then the shortest run
            // of non-space characters up to a semicolon; for example "ab: xyz;" gives groups "ab"
            // and "xyz", while a value containing a space does not match.
            return Regex("(\\S{2}): (\\S+?);")
        }
    },

    // 返回 Unit
    deferredSlot {
        override fun invoke() {
        }
    },

    cachedMap {
        override fun invoke(): HashMap<*, *> {
            // cachedMap falls into buildMap's else branch and so returns the per-profile analysis
            // operation table.
            return buildMap()
        }
    },

    analyzeOpList {
        override fun invoke(): MutableList<AnalyzeBaseOp> {
            // Reads R.raw.analyze as text and parses it as a JSON array of AnalyzeBaseOp; copying
            // into an ArrayList gives the caller a list it can change.
            return ArrayList(JsonParser.parseArray(AnalyzeBaseOp::class.java, com.galterel.shufa.util.CommonUtils.readRawText(R.raw.analyze, AppContextProvider.context())))
        }
    },

    // 返回 Unit
    cachedList {
        override fun invoke() {
        }
    },

    cachedInvokeList {
        override fun invoke(): List<Any> {
            // cachedInvokeList takes listValue's else branch and so returns the four ThemeColors
            // values.
            return listValue()
        }
    },

    paletteColor1 {
        override fun invoke(): Color {
            // colorValue maps each palette constant to its own fixed ARGB literal.
            return colorValue()
        }
    },

    paletteColor2 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor3 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor4 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor5 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor6 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor7 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    paletteColor8 {
        override fun invoke(): Color {
            return colorValue()
        }
    },

    blackColor {
        override fun invoke(): Color {
            // blackColor has no branch in colorValue and gets Color.Black through else.
            return colorValue()
        }
    },
    ;
}

fun DataSupplier.buildMap(): HashMap<*, *> {
    return when (this) {

        // Each namesTable entry's first element becomes the key and its second, if present, the
        // value; ["a","b"] gives a->b and ["a"] gives a->a. An empty value throws on index 0, and
        // a repeated first name keeps the later entry.
        DataSupplier.nameCharacterMap -> FilterOptions.namesTable.value.map { e ->
            Pair(
                e.value[0],
                e.value.takeIf { it.size > 1 }?.let { it[1] } ?: e.value[0]
            )
        }.toMap(HashMap())

        // When two keys of lookupTable share one value, toMap keeps the last key seen, so the
        // reversed map can hold fewer entries than the source.
        DataSupplier.reverseNameMap -> FilterOptions.lookupTable.value.map { e ->
            Pair(
                e.value,
                e.key
            )
        }.toMap(HashMap())

        else ->
            AnalyzeProfile.allProfiles.filterNot {
                // OriginalPlus gets no entry; profiles without a case below still get one, but
                // since every folder then yields an empty list and is filtered out, their map is
                // empty.
                it == AnalyzeProfile.OriginalPlus
            }.associateWith { ap ->
                AnalyzeState.miGridColors.value.mapNotNull {
                    // Each miGridColors item becomes a pair of its folder and the current
                    // profile's operation strings, parsed into AnalyzeOperation values; folders
                    // with no operations are dropped after the map.
                    it.folder to ap.run {
                        when (this) {
                            AnalyzeProfile.Original -> it.profile
                            AnalyzeProfile.Border -> it.border
                            AnalyzeProfile.Mi -> it.mi
                            AnalyzeProfile.CentroidMi -> it.centroidMi
                            else -> emptyList()
                        }.map {
                            // An entry is "NAME" or "NAME,number": "NAME,5" gives
                            // ImageOperation.valueOf("NAME") with 5, and "NAME" alone gives a null
                            // parameter; parts after the second are ignored.
                            val operations = it.split(",")
                            try {
                                AnalyzeOperation(
                                    ImageOperation.valueOf(operations[0]),
                                    operations.takeIf { it.size > 1 }?.let { it[1].toInt() }
                                )
                            } catch (e: Exception) {
                                // An unknown name from valueOf or a non-numeric second part from
                                // toInt lands here, so that one entry becomes Original with no
                                // parameter while the rest of the table is still built.
                                AnalyzeOperation(ImageOperation.Original, null)
                            }
                        }
                    }
                }.filter { it.second.isNotEmpty() }.toMap(HashMap())
            }.toMap(HashMap())
    }
}

/**
 * Copying each mapOf literal into a LinkedHashMap keeps the written order, which is the order
 * iteration yields. Receivers with no branch, including structureComponents, get the structure
 * table in else.
 */
fun DataSupplier.buildComponentTable(): LinkedHashMap<*, *> = when (this) {
    // An example cell may hold more than one character in a single string, joined by a Chinese
    // comma or by 、, depending on the row.
    DataSupplier.horizontalStrokes -> mapOf(
        '\u31D0' to arrayOf("横","heng","h","二"),
        '\u31C0' to arrayOf("提","ti","t","冰"),
        '\u31D6' to arrayOf("横钩","henggou","hg","了"),
        '\u31C7' to arrayOf("横撇","hengpie","hp","又"),
        '\u31D5' to arrayOf("横折","hengzhe","hz","口"),
        '\u31C6' to arrayOf("横折钩","hengzhegou","hzg","羽"),
        '\u31CA' to arrayOf("横折提","hengzheti","hzt","计"),
        '\u31C5' to arrayOf("横折折","hengzhezhe","hzz","凹"),
        '\u31CD' to arrayOf("横折弯","hengzhewan","hzw","朵"),
        '\u31C8' to arrayOf("横折弯钩","hengzhewangou","hzwg","几，風"),
        '\u31E0' to arrayOf("横斜弯钩","hengxiewangou","hxwg","乞"),
        '\u31CE' to arrayOf("横折折折","hengzhezhezhe","hzzz","凸"),
        '\u31CB' to arrayOf("横折折撇","hengzhezhepie","hzzp","及"),
        '\u31CC' to arrayOf("横撇弯钩","hengpiewangou","hpwg","除"),
        '\u31E1' to arrayOf("横折折折钩","hengzhezhezhegou","hzzzg","乃")
    ).toMap(LinkedHashMap())

    DataSupplier.verticalStrokes -> mapOf(
        '\u31D1' to arrayOf("竖","shu","s","中"),
        '\u31DA' to arrayOf("竖钩","shugou","sg","求"),
        '\u31D9' to arrayOf("竖提","shuti","st","以"),
        '\u31D7' to arrayOf("竖折","shuzhe","sz","山"),
        '\u31C4' to arrayOf("竖弯","shuwan","sw","四、西"),
        '\u31DF' to arrayOf("竖弯钩","shuwangou","swg","己、孔"),
        '\u31D8' to arrayOf("竖弯左","shuwanzuo","swz","肅"),
        '\u31DE' to arrayOf("竖折折","shuzhezhe","szz","鼎"),
        '\u31C9' to arrayOf("竖折弯钩","shuzhewangou","szwg","兮")
    ).toMap(LinkedHashMap())

    DataSupplier.hookStrokes -> mapOf(
        '\u31C2' to arrayOf("斜钩","xiegou","xg","戈"),
        '\u31C3' to arrayOf("扁斜钩","bianxiegou","bxg","心"),
        '\u31C1' to arrayOf("弯钩","wangou","wg","狐，家"),
        '\u31E3' to arrayOf("圈","quan","q","〇")
    ).toMap(LinkedHashMap())

    DataSupplier.pieStrokes -> mapOf(
        '\u31D2' to arrayOf("撇","pie","p","八"),
        '\u31D3' to arrayOf("竖撇","shupie","sp","几"),
        '\u31E2' to arrayOf("撇钩","piegou","pg","乄 "),
        '\u31DC' to arrayOf("撇折","piezhe","pz","弘"),
        '\u31DB' to arrayOf("撇点","piedian","pd","女")
    ).toMap(LinkedHashMap())

    DataSupplier.dotStrokes -> mapOf(
        '\u31D4' to arrayOf("点","dian","d","丸，刃"),
        '\u31CF' to arrayOf("捺","na","n","大"),
        '\u31DD' to arrayOf("提捺","tina","tn","之，近")
    ).toMap(LinkedHashMap())

    // Keys 1 to 15 hold components by stroke count; the 254 label comes from LocaleText.pick at
    // call time, choosing between its simplified and traditional forms, while 255 is fixed.
    DataSupplier.strokeCountComponents -> mapOf(
        1 to listOf("丨","亅","丿","乛","一","乙","乚","丶"),
        2 to listOf("八","勹","匕","冫","卜","厂","刀","刂","儿","二","匚","阝","丷","几","卩","冂","力","冖","凵","人","亻","入","十","厶","亠","匸","讠","廴","又"),
        3 to listOf("艹","屮","彳","巛","川","辶","寸","大","飞","干","工","弓","廾","广","己","彐","彑","巾","口","马","门","宀","女","犭","山","彡","尸","饣","士","扌","氵","纟","巳","土","囗","兀","夕","小","忄","幺","弋","尢","夂","子"),
        4 to listOf("贝","比","灬","长","车","歹","斗","厄","方","风","父","戈","卝","户","火","旡","见","斤","耂","毛","木","肀","牛","牜","爿","片","攴","攵","气","欠","犬","日","氏","礻","手","殳","水","瓦","尣","王","韦","文","毋","心","牙","爻","曰","月","爫","支","止","爪"),
        5 to listOf("白","癶","歺","甘","瓜","禾","钅","立","龙","矛","皿","母","目","疒","鸟","皮","生","石","矢","示","罒","田","玄","穴","疋","业","衤","用","玉"),
        6 to listOf("耒","艸","臣","虫","而","耳","缶","艮","虍","臼","米","齐","肉","色","舌","襾","页","先","行","血","羊","聿","至","舟","衣","竹","自","羽","糸","糹"),
        7 to listOf("貝","采","镸","車","辰","赤","辵","豆","谷","見","角","克","里","卤","麦","身","豕","辛","言","邑","酉","豸","走","足"),
        8 to listOf("青","靑","雨","齿","長","非","阜","金","釒","隶","門","靣","飠","鱼","隹"),
        9 to listOf("風","革","骨","鬼","韭","面","首","韋","香","頁","音"),
        10 to listOf("髟","鬯","鬥","高","鬲","馬"),
        11 to listOf("黄","鹵","鹿","麻","麥","鳥","魚"),
        12 to listOf("鼎","黑","黽","黍","黹"),
        13 to listOf("鼓","鼠"),
        14 to listOf("鼻","齊"),
        15 to listOf("齒","龍","龠"),
        254 to listOf(LocaleText.pick("难检字", "難檢字")),
        255 to listOf("其他")
    ).toMap(LinkedHashMap())

    else -> mapOf(
        "口" to arrayOf("单一","單一"),
        "\u2FF0" to arrayOf("左右"),
        "\u2FF1" to arrayOf("上下"),
        "\u2FF2" to arrayOf("左中右"),
        "\u2FF3" to arrayOf("上中下"),
        "\u2FF4" to arrayOf("全包围","全包圍"),
        "\u2FF5" to arrayOf("上三包围","上三包圍"),
        "\u2FF6" to arrayOf("下三包围","下三包圍"),
        "\u2FF7" to arrayOf("左三包围","左三包圍"),
        "\u2FF8" to arrayOf("左上包围","左上包圍"),
        "\u2FF9" to arrayOf("右上包围","右上包圍"),
        "\u2FFA" to arrayOf("左下包围","左下包圍"),
        "\u2FFB" to arrayOf("镶嵌","鑲嵌"),
        "田" to arrayOf("田字"),
        "品" to arrayOf("品字")
    ).toMap(LinkedHashMap())
}

/**
 * dictionaryTables gets structureMap0 to structureMap4 in that order; every other receiver gets
 * four theme colours, and the two .value!! reads throw if those values are null when called.
 */
fun DataSupplier.listValue(): List<Any> = when (this) {
    DataSupplier.dictionaryTables -> listOf(
        FilterOptions.Companion.structureMap0.value,
        FilterOptions.Companion.structureMap1.value,
        FilterOptions.Companion.structureMap2.value,
        FilterOptions.Companion.structureMap3.value,
        FilterOptions.Companion.structureMap4.value
    )

    else -> listOf(
        ThemeColors.colorToken04,
        ThemeColors.colorToken23.value!!,
        ThemeColors.colorToken06,
        ThemeColors.colorToken20.value!!
    )
}

/**
 * Every branch yields a Color, so the inferred return type is Color.
 */
fun DataSupplier.colorValue() = when (this) {
    DataSupplier.paletteColor1 -> Color(0xFFF0F8FF)
    DataSupplier.paletteColor2 -> Color(0xFFFAEBD7)
    DataSupplier.paletteColor3 -> Color(0xFF00FFFF)
    DataSupplier.paletteColor4 -> Color(0xFF7FFFD4)
    DataSupplier.paletteColor5 -> Color(0xFFF0FFFF)
    DataSupplier.paletteColor6 -> Color(0xFFFAFAFA)
    DataSupplier.paletteColor7 -> Color(0xFFF5F5DC)
    DataSupplier.paletteColor8 -> Color(0xFFFFE4C4)

    else -> Color.Black
}

/**
 * Both records share every argument except the leading number and some text fields:
 * printedWorkInfo gets 123512 with its 印刷体 labels and 王羲之 in two places, any other receiver 123510
 * with 最近使用 labels and empty strings where 王羲之 stands.
 */
fun DataSupplier.buildWork() = when(this){
    DataSupplier.printedWorkInfo -> LanrotiaWork(123512,"印刷体","","","王羲之",Dynasty.Unknown,"","","","印刷体","","",CalligraphyStyle.Others,"",ListFilter.Unknown,false,1,52,"","",Authenticity.Unknown,false,"印刷體","","","","","王羲之",0,ShuSize.Short)

    else -> LanrotiaWork(123510,"最近使用","","","",Dynasty.Unknown,"","","","最近使用","","",CalligraphyStyle.Others,"",ListFilter.Unknown,false,1,52,"","",Authenticity.Unknown,false,"最近使用","","","","","",0,ShuSize.Short)
}
