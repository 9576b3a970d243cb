package app.io

import java.io.InputStream

/** 读出流中的全部文字 */
object CollectionUtils {
    fun readAll(stream: InputStream) = stream.bufferedReader().readText()
}
