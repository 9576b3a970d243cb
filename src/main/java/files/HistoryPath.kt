package files

import app.naming.NameTranslator
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.filter.NameFilter
import com.galterel.shufa.data.SearchHistory

/** A queued search-history row as the JSON the server takes (SubmitPoemSearchHistory), its names given by [formatter]. */
fun historyPath(history: SearchHistory, formatter: NameTranslator): String? =
    JSON.toJSONString(history, NameFilter { row, name, value -> formatter.translate(row, name, value) })
