package app.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.ResourceExtractor
import store.BeitieIndex
import com.galterel.shufa.App
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.JiziHistoryDatabase
import com.galterel.shufa.view.BasePermissionActivity
import com.tencent.mmkv.MMKV
import com.wangxz.shufa.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import lanrotia.LanrotiaOrderType
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val zip get() = File(ResourceExtractor.filesDir, "resource.7z")

    @Before
    fun setUp() {
        App.instance = context
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) assertTrue(unpack())
    }

    /** Runs the UI work still queued (see SingleTest.tearDown) and gives the main dispatcher back. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @After
    fun tearDown() {
        ShadowLooper.idleMainLooper()
        Dispatchers.resetMain()
    }

    /** As SplashLoadCoroutine: decode R.raw.resource_enc into resource.7z, then unpack it into filesDir/data. */
    private fun unpack(): Boolean {
        ResourceExtractor.decryptCopy(zip, context.resources.openRawResource(R.raw.resource_enc))
        return ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { }
    }

    @Test
    fun resourcesUnpackOnlyWhenTheManifestChecksOut() {
        assertTrue(unpack())
        assertTrue(File(ResourceExtractor.dataDir, "fonts/wxz.ttf").exists())
        assertEquals(setOf("wxz.db", "chinese.db", "fonts/wxz.ttf"), ResourceExtractor.md5ByFile.keys)
        assertFalse(zip.exists())
        zip.writeBytes(ByteArray(64) { 7 })
        assertFalse("damaged archive", ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
        SevenZOutputFile(zip).use { z ->
            z.putArchiveEntry(z.createArchiveEntry(File(context.filesDir, "x"), "wxz.db"))
            z.closeArchiveEntry()
        }
        assertFalse("no manifest", ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
        assertTrue(unpack())
    }

    @Test
    fun searchesAndGroupsRunOnThePrebuiltDatabases() {
        val dao = WorkRepository.getDao()
        assertEquals(7, dao.getByStroke("tn").map { it.workId }.distinct().size)
        assertEquals(listOf("清"), dao.getByRadicals(listOf("氵")).map { it.chars })
        assertEquals(listOf("字"), dao.getByStructures(listOf("上下")).map { it.chars })
        val qing = BeitieIndex.singlesOfChar('清').single()
        assertEquals("兰亭序", LanrotiaTextKt.workOfSingle(qing).name)
        assertTrue(qing.id in dao.getSinglesByImageId(qing.imageId).map { it.id })
        assertEquals(listOf("永和九年"), dao.getImagesMatchedByText("%永和%").map { it.text })

        fun names(type: LanrotiaOrderType) = WorkRepository.getOrderedMap(type, false)
            .mapKeys { it.key.toString() }.mapValues { (_, v) -> v.flatten().map { it.name } }
        assertEquals(listOf("曹全碑"), names(LanrotiaOrderType.Font)["隶书"])
        assertEquals(listOf(2, 4, 1, 0), names(LanrotiaOrderType.Created).values.map { it.size })
        val groups = names(LanrotiaOrderType.Default)
        assertEquals(listOf("兰亭序", "九成宫醴泉铭"), groups["Boutique"])
        assertEquals(listOf("多宝塔碑", "蜀素帖"), groups["VipLanrotia"])
        assertEquals(listOf("胆巴碑", "曹全碑"), groups["Lanrotia"])
        val vipSingle = BeitieIndex.singlesOfChar('不').first { it.workId == 3 }
        assertTrue("locked for a non-VIP user", LanrotiaTextKt.isFree(vipSingle))
        AppSettings.putBoolean2(LoginType.IsVip.key, true)
        assertFalse(LanrotiaTextKt.isFree(vipSingle))
        AppSettings.putBoolean2(LoginType.IsVip.key, false)
    }

    @Test
    fun historyAddsOnceListsAndDeletes() {
        val dao = (HistoryLogStore.database as HistoryLogDatabase).historyLogDao
        dao.deleteByPage("Dict") // the store is process-wide: other tests' searches stay in it
        HistoryLogStore.pageLogsState(HistorySource.Dict).value = emptyList()
        val id = HistoryLogStore.saveLog(HistorySource.Dict, "之", null)
        assertEquals(id, HistoryLogStore.saveLog(HistorySource.Dict, "之", "x"))
        HistoryLogStore.saveLog(HistorySource.Dict, "永", null)
        assertEquals(-1, HistoryLogStore.saveLog(HistorySource.Dict, " ", null))
        assertEquals(setOf("之", "永"), dao.getAllHistoryLog("Dict").map { it.text }.toSet())
        assertEquals("x", dao.getLog(id)!!.extra)
        dao.delete(dao.getLog(id)!!)
        assertEquals(listOf("永"), dao.getAllHistoryLog("Dict").map { it.text })
        dao.deleteByPage("Dict")
        assertTrue(dao.getAllHistoryLog("Dict").isEmpty())
    }

    @Test
    fun jiziHistoryAddsListsNewestFirstAndDeletes() {
        val dao = (JiziHistoryStore.instance.database as JiziHistoryDatabase).jiziHistoryDao
        dao.insert(JiziHistory(0, 1, '永', "a", 1))
        dao.insert(JiziHistory(0, 2, '永', "b", 1))
        val list = JiziHistoryStore.instance.queryHistory('永').map { it as JiziHistory }
        assertEquals(listOf("b", "a"), list.map { it.selected })
        dao.delete(list.first())
        JiziHistoryStore.cache.remove('永')
        assertEquals(listOf("a"), JiziHistoryStore.instance.queryHistory('永').map { (it as JiziHistory).selected })
    }

    class Host : BasePermissionActivity() {
        override fun handlePermission(obj: Any?, z: Boolean) {}
        override fun showPermissionRationale() {}
        override fun getPermissionTarget(): Any? = null
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun collectionTogglesAnItemInAndOut() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val items = CollectionStore.getItems()
        items.observeForever { }
        fun listed(count: Int): List<CollectionItem> {
            val end = System.currentTimeMillis() + 5000
            while (items.value?.size != count && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
            return items.value!!
        }
        fun toggle(item: Any) = runBlocking { CollectionStore.instance.toggleCollection(activity, CollectionType.Single, item) }
        val single = BeitieIndex.singlesOfChar('永').single()
        assertTrue(listed(0).isEmpty())
        toggle(single)
        assertEquals("《兰亭序》", listed(1).single().subTitle)
        toggle(single)
        assertTrue(listed(0).isEmpty())
    }

    @Test
    fun settingsOutliveTheirMmkvInstance() {
        JiziPreferences.lastJiziText = "永和九年"
        assertEquals("永和九年", MMKV.defaultMMKV().getString("lastJiziText", null))
    }
}
