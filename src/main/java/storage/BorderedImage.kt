package storage

import app.context.AppContextProvider
import com.galterel.shufa.data.LanrotiaWork
import common.BorderPosition
import java.io.File

/** The cover of the work cut to its border at the given size, once a load has left it in the cache. */
fun borderedImageFile(work: LanrotiaWork, position: BorderPosition, width: Int, height: Int) =
    File(AppContextProvider.ctx().cacheDir, "bordered/${work.folder}_${position}_${width}x$height.png")
