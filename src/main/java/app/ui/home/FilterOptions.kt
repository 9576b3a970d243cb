package app.ui.home

import app.drawable2.DataSupplier

/**
 * 筛选用的字表，都取自 DataSupplier。
 */
@Suppress("UNCHECKED_CAST")
class FilterOptions {
    companion object {
        /** 五类笔画：笔画字符 -> 名称、拼音、编码、例字 */
        val structureMap0 = lazy { DataSupplier.horizontalStrokes() as LinkedHashMap<Char, Array<String>> }
        val structureMap1 = lazy { DataSupplier.verticalStrokes() as LinkedHashMap<Char, Array<String>> }
        val structureMap2 = lazy { DataSupplier.pieStrokes() as LinkedHashMap<Char, Array<String>> }
        val structureMap3 = lazy { DataSupplier.dotStrokes() as LinkedHashMap<Char, Array<String>> }
        val structureMap4 = lazy { DataSupplier.hookStrokes() as LinkedHashMap<Char, Array<String>> }

        /** 笔画页的各个分页 */
        val strokeCatalog = lazy { DataSupplier.dictionaryTables() as List<LinkedHashMap<Char, Array<String>>> }

        /** 结构：符号 -> 简体名、繁体名 */
        val namesTable = lazy { DataSupplier.structureComponents() as LinkedHashMap<String, Array<String>> }

        /** 结构名，简体 -> 繁体 */
        @JvmField
        val structureMap = lazy { DataSupplier.nameCharacterMap() as HashMap<String, String> }
        val lookupTable get() = structureMap

        /** 结构名，繁体 -> 简体 */
        val structureAliases = lazy { DataSupplier.reverseNameMap() as HashMap<String, String> }

        /** 部首，按笔画数分组 */
        val radicals = lazy { DataSupplier.strokeCountComponents() as LinkedHashMap<Int, List<String>> }

        /** 笔画名在繁体下要换的字 */
        val charVariants = listOf("钩" to "鈎", "弯" to "彎", "竖" to "豎", "点" to "點")

        // Other names the callers use for the tables above.
        val con get() = namesTable.value
        val all get() = FilterType.entries
        @JvmStatic fun getStructure() = namesTable.value
        @JvmStatic fun getTraditional() = structureMap.value
        @JvmStatic fun getRadical() = radicals.value
    }
}
