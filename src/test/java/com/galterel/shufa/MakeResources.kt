package com.galterel.shufa

import android.util.Base64
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.ResourceExtractor
import com.galterel.shufa.data.ChineseCharRoomDatabase
import com.galterel.shufa.data.LanrotiaDatabase
import java.io.File
import java.security.MessageDigest
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Builds src/main/res/raw/resource_enc, the sample data the app unpacks into filesDir/data:
 * `mvn -q test-compile exec:exec@resources`. The two databases get their tables from the app's own
 * Room open helpers; the 7z archive is encoded by ResourceExtractor.decryptCopy, whose XOR undoes
 * itself.
 */
object MakeResources {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Host::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    private const val FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf"

    /** 字 -> 笔画、部首、结构、部件 */
    private val chars = mapOf(
        '之' to arrayOf("d,hp,tn", "丶", "单一", "丶乛乀"),
        '永' to arrayOf("d,hzg,hp,p,n", "水", "单一", "丶乙水"),
        '和' to arrayOf("p,h,s,p,d,s,hz,h", "口", "左右", "禾口"),
        '年' to arrayOf("p,h,h,s,h,s", "干", "单一", "丿干"),
        '山' to arrayOf("s,sz,s", "山", "单一", "山"),
        '人' to arrayOf("p,n", "人", "单一", "人"),
        '不' to arrayOf("h,p,s,d", "一", "单一", "一丿丨丶"),
        '大' to arrayOf("h,p,n", "大", "单一", "一人"),
        '天' to arrayOf("h,h,p,n", "大", "单一", "一大"),
        '日' to arrayOf("s,hz,h,h", "日", "单一", "日"),
        '清' to arrayOf("d,d,t,h,h,s,h,s,hzg,h,h", "氵", "左右", "氵青"),
        '水' to arrayOf("sg,hp,p,n", "水", "单一", "水"),
        '字' to arrayOf("d,d,hg,hp,sg,h", "子", "上下", "宀子"),
        '秊' to arrayOf("p,h,s,p,d,p,h,h,s", "禾", "上下", "禾千"),
        '淸' to arrayOf("d,d,t,h,h,s,h,s,hzg,h,h", "氵", "左右", "氵青"),
    )

    private const val HOST = "https://storage.example/lanrotia/"

    // id, name, author, dynasty, font, type, year, folder, vip, singles (chars), text of the pages
    private val works = listOf(
        arrayOf(1, "兰亭序", "王羲之", "Jin", "Xing", "Tie", 353, "lantingxu", false, "永和年之山人不大天日清", "永和九年|群贤毕至"),
        arrayOf(2, "集王圣教序", "王羲之", "Tang", "Xing", "Bei", 672, "shengjiaoxu", false, "之大天日水字", "大唐三藏|圣教之序"),
        arrayOf(3, "多宝塔碑", "颜真卿", "Tang", "Kai", "Bei", 752, "duobaota", true, "之不人山", "大唐西京|千福寺"),
        arrayOf(4, "九成宫醴泉铭", "欧阳询", "Tang", "Kai", "Bei", 632, "jiuchenggong", false, "之天水日", "九成宫醴泉铭|秘书监"),
        arrayOf(5, "蜀素帖", "米芾", "Song", "Xing", "Juan", 1088, "shusutie", true, "之山水", "拟古|青松劲挺姿"),
        arrayOf(6, "胆巴碑", "赵孟頫", "Yuan", "Kai", "Juan", 1316, "danbabei", false, "之和年大", "皇帝|胆巴碑"),
        arrayOf(7, "曹全碑", "佚名", "Han", "Li", "Bei", 185, "caoquanbei", false, "之年人", "君讳全|字景完"),
    )

    // id, name, dynasty, az, birth, death
    private val calligraphers = listOf(
        arrayOf(1, "王羲之", "Jin", "W", 303, 361),
        arrayOf(2, "颜真卿", "Tang", "Y", 709, 784),
        arrayOf(3, "欧阳询", "Tang", "O", 557, 641),
        arrayOf(4, "米芾", "Song", "M", 1051, 1107),
        arrayOf(5, "赵孟頫", "Yuan", "Z", 1254, 1322),
    )

    @RunWith(RobolectricTestRunner::class)
    class Host {
        @Test
        fun make() {
            App.instance = ApplicationProvider.getApplicationContext()
            val out = File(System.getProperty("user.dir"), "target/resources-data").apply { deleteRecursively(); mkdirs() }
            File(out, "wxz.db").also { build(it, LanrotiaDatabase::class.java, ::fillWorks) }
            File(out, "chinese.db").also { build(it, ChineseCharRoomDatabase::class.java, ::fillChars) }
            File(out, "fonts").mkdirs()
            File(FONT).copyTo(File(out, "fonts/wxz.ttf"))
            val files = listOf("wxz.db", "chinese.db", "fonts/wxz.ttf")
            File(out, "manifest.json").writeText(files.joinToString(",", "[", "]") { f ->
                val md5 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(File(out, f).readBytes()), Base64.NO_WRAP)
                """{"file":"$f","md5":"$md5"}"""
            })
            val archive = File(out.parentFile, "resource.7z")
            SevenZOutputFile(archive).use { z ->
                z.setContentCompression(SevenZMethod.DEFLATE)
                for (f in files + "manifest.json") {
                    z.putArchiveEntry(z.createArchiveEntry(File(out, f), f))
                    z.write(File(out, f).readBytes())
                    z.closeArchiveEntry()
                }
            }
            val raw = File(System.getProperty("user.dir"), "src/main/res/raw/resource_enc")
            ResourceExtractor.decryptCopy(raw, archive.inputStream())
            println("wrote $raw (${raw.length()} bytes)")
        }

        private fun <T : RoomDatabase> build(file: File, klass: Class<T>, fill: (RoomDatabase) -> Unit) {
            val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), klass, file.path)
                .allowMainThreadQueries().build()
            db.runInTransaction { fill(db) }
            db.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE)").close()
            db.close()
            File(file.path + "-wal").delete()
            File(file.path + "-shm").delete()
        }

        private fun RoomDatabase.insert(table: String, vararg values: Pair<String, Any?>) =
            openHelper.writableDatabase.execSQL(
                "INSERT INTO `$table` (${values.joinToString { "`${it.first}`" }}) VALUES (${values.joinToString { "?" }})",
                values.map { it.second }.toTypedArray()
            )

        private fun fillWorks(db: RoomDatabase) {
            for (c in calligraphers) {
                db.insert("Calligrapher", "id" to c[0], "name" to c[1], "nameCht" to c[1], "dynasty" to c[2],
                    "detailDynasty" to c[2], "intro" to "${c[1]}（${c[4]}—${c[5]}）", "introCht" to "${c[1]}（${c[4]}—${c[5]}）",
                    "avatarUrl" to "${HOST}calligrapher/${c[0]}.jpg", "az" to c[3], "famous" to 1,
                    "birthYear" to c[4], "deathYear" to c[5])
            }
            var imageId = 0
            var singleId = 0
            for (w in works) {
                val folder = w[7] as String
                val singles = (w[9] as String).toList()
                val texts = (w[10] as String).split('|')
                db.insert("LanrotiaWork", "id" to w[0], "name" to w[1], "shortName" to w[1], "author" to w[2],
                    "dynasty" to w[3], "detailDynasty" to w[3], "year" to "${w[6]}", "folder" to folder,
                    "coverUrl" to "$HOST$folder/cover.jpg", "urlPrefix" to "$HOST$folder/", "font" to w[4],
                    "detailFont" to w[4], "type" to w[5], "primary" to if (w[0] == 1) 1 else 0,
                    "imageCount" to texts.size, "singleCount" to singles.size, "text" to texts.joinToString(""),
                    "intro" to "${w[2]}书${w[1]}", "authenticity" to "GenerallyRecognized", "vip" to if (w[8] == true) 1 else 0,
                    "nameCht" to w[1], "authorCht" to w[2], "ceYear" to w[6], "shuType" to "Short")
                val pageIds = texts.mapIndexed { i, text ->
                    db.insert("LanrotiaImage", "id" to ++imageId, "fileName" to "%03d.jpg".format(i + 1),
                        "path" to "%03d.jpg".format(i + 1), "text" to text, "index" to i + 1, "workFolder" to folder,
                        "workId" to w[0], "singleCount" to singles.size / texts.size, "textCht" to text)
                    imageId
                }
                singles.forEachIndexed { i, c ->
                    val info = chars.getValue(c)
                    val file = "%04d.png".format(++singleId)
                    db.insert("LanrotiaSingle", "id" to singleId, "index" to i + 1, "fileName" to file,
                        "imageName" to "001.jpg", "path" to file, "chars" to "$c", "imageId" to pageIds[i % pageIds.size],
                        "workId" to w[0], "brokenLevel" to 0, "repeat" to 0, "lian" to 0, "radical" to info[1],
                        "structure" to info[2], "strokeCount" to info[0].split(',').size, "strokes" to info[0],
                        "components" to info[3], "mainComponents" to info[3], "box" to "0,0,100,100", "font" to w[4])
                }
            }
        }

        private fun fillChars(db: RoomDatabase) {
            chars.entries.forEachIndexed { i, (c, info) ->
                db.insert("ChineseChar", "id" to i + 1, "unicode" to "%04X".format(c.code), "character" to "$c",
                    "radical" to info[1], "structure" to info[2], "strokeCount" to info[0].split(',').size,
                    "strokes" to info[0], "components" to info[3], "mainComponents" to info[3], "monogram" to 1,
                    "checked" to 1)
            }
        }
    }
}
