/*
 * Reads string tables from raw XML resources with regular expressions rather than an XML parser
 * and turns them into key-to-text maps. Each lazy field parses its table on first access and keeps
 * the result, so App.instance must be set before that first access.
 */
package app.calligraphy

import com.galterel.shufa.App
import com.wangxz.shufa.R

object StringResourceParser {

    /** The Simplified table, R.raw.strings. */
    @JvmField
    val stringResourceCache: Lazy<Map<String, String>> = lazy { parseStringResources(R.raw.strings) }

    /** The Traditional table, R.raw.strings_cht. */
    @JvmField
    val fontResourceCache: Lazy<Map<String, String>> = lazy { parseStringResources(R.raw.strings_cht) }

    @JvmStatic
    fun parseStringResources(resId: Int): HashMap<String, String> {
        val context = App.instance
        val xmlText = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

        // Non-greedy groups stop at the first closing tag and drop an optional surrounding quote,
        // so <string name="a">"Hi"</string> maps a to Hi. Without DOTALL, a value that spans lines
        // is not matched.
        val stringPattern = Regex("<string name=\"(.*?)\">\"?(.*?)\"?</string>")
        val fontPattern = Regex("<font.*?>\"?(.*?)\"?</font>")
        val resultMap = hashMapOf<String, String>()

        // 处理普通string元素
        stringPattern.findAll(xmlText).forEach { match ->
            val key = match.groupValues[1]
            val content = match.groupValues[2]

            // Only the inner text of the first font tag is kept. If fontPattern finds nothing, the
            // raw content is stored. A repeated key overwrites the earlier one.
            if (content.contains("<font")) {
                val fontMatch = fontPattern.find(content)?.groupValues?.get(1)
                resultMap[key] = fontMatch ?: content
            } else {
                resultMap[key] = content.orEmpty()
            }
        }


        return resultMap
    }
}
