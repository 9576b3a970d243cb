/*
 * Prepares resources during the splash screen. If the stored resource hash differs from the
 * current one, it deletes the old database files, extracts the raw resource into a 7z file and
 * verifies it. The hash is saved only after verification passes, so a failed or interrupted update
 * is tried again on the next launch. On failure it hands off to ResourceFailCoroutine on the main
 * thread and stops. Otherwise it sets progress to 70, posts the loading text and runs
 * SplashReadyCoroutine on Main.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.SplashActivity
import com.wangxz.shufa.R
import app.account.AppSettings
import app.calligraphy.ResourceExtractor
import app.calligraphy.UiHelper
import app.context.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * 启动页面加载协程
 * 
 * 职责：
 * 1. 处理应用启动时的资源加载：
 *    - 检查资源是否需要更新
 *    - 清理旧的数据文件
 *    - 提取新的资源文件
 *    - 验证资源文件
 * 
 * 2. 管理加载流程：
 *    - 显示加载进度
 *    - 处理加载错误
 * 
 */
class SplashLoadCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    /** As the consent's action launches it. */
    constructor(activity: SplashActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        
        val resourceDir = ResourceExtractor.getExtractDir()
        var needUpdate = AppSettings.resourceMd5 != ResourceExtractor.resourceHash.value
        if (needUpdate) {
            // 更新资源
            SplashActivity.getInitViewModel(activity).loadingText.postValue(UiHelper.toLocalVariant("updating_data"))
            val splashListener = activity.splashListener
            
            // 清理旧数据
            val delFiles =
                listOf("wxz.db", "chinese.db")
            for (dbName in delFiles) {
                // SQLite keeps -shm and -wal companion files next to a database in WAL mode. They
                // are deleted together with the main file so stale journal data is not left beside
                // a new database.
                val dirFiles = arrayOf(
                    dbName,
                    dbName + "-shm",
                    dbName + "-wal"
                )
                val dbFolderFile: File =
                    File(AppContextProvider.context.getFilesDir().getParentFile(), "databases")
                // listFiles returns null when the databases folder does not exist, and that
                // database name is then skipped.
                val files = dbFolderFile.listFiles() ?: continue
                for (delFile in files) {
                    if (!delFile.isDirectory() && listOf<String?>(*dirFiles).contains(delFile.getName())) {
                        delFile.delete()
                    }
                }
            }
            
            // 提取资源
            val zipFile = File(resourceDir, "resource.7z")
            // Deleting and recreating the file means extraction always starts from an empty file,
            // never from an earlier partial one.
            zipFile.delete()
            zipFile.createNewFile()
            // success stays false if extraction or verification throws, so the catch falls through
            // to the failure branch below.
            var success = false
            try {
                splashListener.updateProgress(5)
                // 从加密资源中提取
                val inputStream = AppContextProvider.context.getResources()
                    .openRawResource(R.raw.resource_enc)
                ResourceExtractor.extractCommonsCompressImpl(zipFile, inputStream)
                splashListener.updateProgress(10)
                // 校验提取的资源
                success = ResourceExtractor.verify(
                    ResourceExtractor.resourceName,
                    zipFile,
                    splashListener
                )
                if (success) {
                    AppSettings.resourceMd5 = ResourceExtractor.resourceHash.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!success) {
                // 资源提取失败，退出数据加载流程
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The failure handler is launched on the activity's scope instead of being
                    // awaited, and the return stops the ready step from running.
                    ResourceFailCoroutine(activity)()
                }
                return
            }
        }
        
        activity.splashListener.updateProgress(70)
        SplashActivity.getInitViewModel(activity).loadingText.postValue(UiHelper.toLocalVariant("loading_data"))
        
        // SplashReadyCoroutine is switched onto Main, unlike the posted loading texts, which need
        // no particular thread.
        withContext(Dispatchers.Main) {
            SplashReadyCoroutine(activity)()
        }
    }
}
