/*
 * Holds app-wide singletons that Kotlin lazy delegates build only when `.value` is first read: an
 * image folder, three Retrofit clients, a font, version text, two parsed string tables, two tablet
 * checks, date formats and a corner shape. Each initializer runs once per process, synchronized by
 * default. Anything it reads at that moment, such as locale, configuration or whether a file
 * exists, is fixed from then on. All three Retrofit clients route requests through the
 * HostRedirect interceptor and parse with the same lenient Gson setup.
 */
package app.calligraphy

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.context.AppContextProvider
import com.galterel.shufa.util.CommonUtils.Companion.readRawText
import app.helpers.LocaleText
import com.google.gson.GsonBuilder
import com.galterel.shufa.App
import com.wangxz.shufa.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object AppLazyProvider {
    val LANROTIA_DIR: Lazy<File> = lazy {
        val context: Context = App.instance
        // Created under the app's files directory on first access if missing. mkdir makes only
        // this one level and its result is not checked, so the File is returned even if creation
        // failed.
        File(AppContextProvider.context().filesDir, "lanrotia_images").apply {
            if (!exists()) {
                this.mkdir()
            }
        }
    }

    /**
     * Each API builds its own OkHttpClient with the HostRedirect interceptor, plus a lenient Gson
     * that tolerates loosely formed JSON such as unquoted names.
     */
    val BLOB_API: Lazy<ConfigService> = lazy {
        val Builder = Retrofit.Builder()
        Builder.client(OkHttpClient.Builder().addInterceptor(HostRedirect).build())
        Builder.baseUrl("https://storage.example")
        Builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().apply { setLenient() }.create()
            )
        )
        Builder.build().create(ConfigService::class.java)
    }
    val OUYANG_API: Lazy<UserApi> = lazy {
        val Builder = Retrofit.Builder()
        Builder.client(OkHttpClient.Builder().addInterceptor(HostRedirect).build())
        Builder.baseUrl("http://www.webhost.example")
        Builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().apply { setLenient() }.create()
            )
        )
        Builder.build().create(UserApi::class.java)
    }

    /**
     * Uses the same UserApi interface as OUYANG_API but binds it to another base URL; callers pick
     * the host by picking the property.
     */
    val OUYANG_API_ALT: Lazy<UserApi> = lazy {
        val Builder = Retrofit.Builder()
        Builder.client(OkHttpClient.Builder().addInterceptor(HostRedirect).build())
        Builder.baseUrl("https://apphost.example")
        Builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().apply { setLenient() }.create()
            )
        )
        Builder.build().create(UserApi::class.java)
    }

    val FONT_TYPEFACE: Lazy<Typeface?> = lazy {
        // Any failure, such as the font file not yet being there, yields null. Because lazy caches
        // that result, the font stays null for the rest of the process even if the file appears
        // later.
        try {
            Typeface.createFromFile(File(ResourceExtractor.dataDir, "fonts/wxz.ttf"))
        } catch (e: Exception) {
            null
        }
    }

    val VERSION_STRING: Lazy<String> = lazy {
        val context: Context = App.instance
        readRawText(R.raw.resource_version, AppContextProvider.context()).trim().toString()
    }

    val STRINGS_SIMPLIFIED: Lazy<Map<String, String>> = lazy {
        StringResourceParser.parseStringResources(R.raw.strings)
    }

    val STRINGS_TRADITIONAL: Lazy<Map<String, String>> = lazy {
        StringResourceParser.parseStringResources(R.raw.strings_cht)
    }

    val TABLET_DIAGONAL: Lazy<Boolean> = lazy {
        val context: Context = App.instance
        val windowManager = AppContextProvider.context().getSystemService("window") as WindowManager
        val display: Display? = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display?.getMetrics(metrics)
        // Screen diagonal in inches; seven or more counts as a tablet.
        val widthSquared = Math.pow(metrics.widthPixels.toDouble() / metrics.xdpi, 2.0)
        // Example: 1200×1920 px at 240 dpi on both axes is 5 by 8 inches, and sqrt(25+64) ≈ 9.4,
        // so the result is true. With no display the metrics stay zero, the divisions give NaN and
        // the result is false.
        Math.sqrt(Math.pow(metrics.heightPixels.toDouble() / metrics.ydpi, 2.0) + widthSquared) >= 7.0
    }

    val TABLET_LAYOUT: Lazy<Boolean> = lazy {
        val context: Context = App.instance
        // This reads as (screenLayout and mask) >= LARGE, since infix `and` binds tighter than
        // `>=`. Large and xlarge size buckets give true; small and normal give false.
        AppContextProvider.context().resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    val DATE_FULL_MINUTE: Lazy<SimpleDateFormat> = lazy {
        // The hour character comes from LocaleText and the default locale when this is first read,
        // and stays fixed even if the language changes later.
        SimpleDateFormat("yyyy/MM/dd HH${LocaleText.localized("时", "時")}mm分", Locale.getDefault())
    }

    val DATE_CHINESE_DAY: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    }
    val DATE_CHINESE_DAY_TIME: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("M月d日 HH:mm", Locale.getDefault())
    }

    val DATE_MONTH_DAY: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("M月d日", Locale.getDefault())
    }

    val DATE_SECONDS: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    }
    val DATE_MINUTES: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    }
    val DATE_HOUR_MINUTE: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
    val SETTINGS_ONE = lazyOf(Unit)
    val SETTINGS_TWO = lazyOf(Unit)
    val SETTINGS_THREE = lazyOf(Unit)

    val CORNER_SHAPE: Lazy<RoundedCornerShape> = lazy {
        RoundedCornerShape(5.dp)
    }
}
