package app.calligraphy

import com.galterel.shufa.App

object StringResourceParser {

    @JvmField
    val stringResourceCache = lazy(AppLazyProvider.STRINGS_SIMPLIFIED)

    @JvmField
    val fontResourceCache = lazy(AppLazyProvider.STRINGS_TRADITIONAL)

    @JvmStatic
    fun parseStringResources(resId: Int): HashMap<String, String> {
        val context = App.instance
        val xmlText = com.galterel.shufa.util.CommonUtils.readRawText(resId, p1.d_2.b())

        // Lazy matching keeps each string separate; one optional quote at either end of the value
        // is dropped.
        val stringPattern = Regex("<string name=\"(.*?)\">\"?(.*?)\"?</string>")
        val fontPattern = Regex("<font.*?>\"?(.*?)\"?</font>")
        val resultMap = hashMapOf<String, String>()

        // 处理普通string元素
        stringPattern.findAll(xmlText).forEach { match ->
            val key = match.groupValues[1]
            val content = match.groupValues[2]

            // For a value wrapped in font markup, only the inner text of the first font element is
            // kept, or the raw content if that match fails.
            if (content.contains("<font")) {
                val fontMatch = fontPattern.find(content)?.groupValues?.get(1)
                resultMap[key] = fontMatch ?: content
            } else {
                // Later entries with the same name overwrite earlier ones in the map.
                resultMap[key] = content.orEmpty()
            }
        }


        return resultMap
    }
}
