/*
 * Builds the Room database for chinese.db, seeded from the copy in ResourceExtractor.directory and
 * open to main-thread queries. databaseLazy uses the object itself as its initializer, so the
 * database is built once, on the first read of databaseLazy.value.
 */
package app.account

import androidx.room.Room
import calligraphy.CalligraphyHolder
import app.calligraphy.ResourceExtractor
import com.galterel.shufa.App
import com.galterel.shufa.data.ChineseCharRoomDatabase
import app.context.AppContextProvider
import java.io.File

object ChineseDatabaseFactory : () -> Any {
    /** chinese.db，首次用到时打开 */
    @JvmField
    val databaseLazy = lazy(this)

    override operator fun invoke(): Any {
        val context = App.instance
        val holder = CalligraphyHolder.resources
        return Room.databaseBuilder(AppContextProvider.ctx(), ChineseCharRoomDatabase::class.java, "chinese.db")
            .createFromFile(File(ResourceExtractor.directory, "chinese.db"))
            .allowMainThreadQueries()
            .build()
    }
}
