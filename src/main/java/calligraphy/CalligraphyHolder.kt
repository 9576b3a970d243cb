package calligraphy

import app.calligraphy.ResourceExtractor
import java.io.File

/** 字帖资源（解压出的 wxz.db、chinese.db、字体）所在的目录 */
object CalligraphyHolder {
    val resources: File
        get() = ResourceExtractor.dataDir
}
