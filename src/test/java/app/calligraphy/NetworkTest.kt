package app.calligraphy

import app.account.DailyLimiter
import app.account.WorkRepository
import app.context.AppContextProvider
import app.view.DownloadListener
import backend.BackendServer
import com.galterel.shufa.data.LanrotiaImage
import com.wangxz.shufa.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's API clients and page-image downloads against the stand-in backend of stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty("shufa.backend", server.start())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("shufa.backend")
    }

    @Test
    fun configAndContentLoad() = runBlocking {
        val config = ApiProvider.getConfigApi().getAzureConfig()
        assertEquals(90, config.loginExpiredDays)
        assertFalse(config.hasUpdate() || config.hasMessage() || config.showAdAndroid)
        DailyLimiter.loadConstraints()
        assertFalse(DailyLimiter.isLimitReached("CentroidAnalyze"))
        assertEquals("一个月", ApiProvider.getConfigApi().getVipPackages()[0].name)
        assertTrue(ApiProvider.getConfigApi().getArticles()[0].articles[0].url.contains("chinesepoem"))
    }

    @Test
    fun pageImageDownloadsAndResumesAfterACut() = runBlocking {
        // The sample works, unpacked as the start does, give the page and its URL.
        val zip = File(ResourceExtractor.filesDir, "resource.7z")
        ResourceExtractor.decryptCopy(zip, AppContextProvider.context.resources.openRawResource(R.raw.resource_enc))
        assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) {})
        val pages = WorkRepository.getImagesByWorkId(WorkRepository.allWorks[0].id)
        val manager = DownloadManager(this)
        val done = download(manager, pages[0])
        assertEquals(null, done.third)
        val bytes = done.second!!.readBytes()
        // What a cut leaves: the first half in the .tmp file beside the target.
        File(done.second!!.path + ".tmp").writeBytes(bytes.copyOf(bytes.size / 2))
        val resumed = download(manager, pages[0])
        assertEquals((bytes.size / 2).toLong(), resumed.first.first())
        assertTrue(bytes.contentEquals(resumed.second!!.readBytes()))

        server.stop()
        val failed = download(manager, pages[1])
        assertTrue(failed.second == null && failed.third != null)
        assertTrue(runCatching { ApiProvider.getConfigApi().getAzureConfig() }.exceptionOrNull() is IOException)
    }

    /** Runs the download job for [image]; the progress it reports, the file and any error. */
    private suspend fun download(manager: DownloadManager, image: LanrotiaImage): Triple<List<Long>, File?, String?> {
        val progress = ArrayList<Long>()
        var done: File? = null
        var error: String? = null
        ImageDownloadTask(image, manager, object : DownloadListener {
            override fun onProgress(done: Long, total: Long) { progress.add(done) }
            override fun onComplete(file: File) { done = file }
            override fun onError(message: String) { error = message }
        }).run(CoroutineScope(Dispatchers.IO))
        manager.tasks[image]?.job?.join()
        return Triple(progress, done, error)
    }
}
