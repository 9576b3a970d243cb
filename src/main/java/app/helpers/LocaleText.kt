package app.helpers

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import app.account.AppSettings
import app.view.ByteUnit
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.wangxz.shufa.R

/** The pick between the simplified and the traditional text of the language in use, and file sizes. */
object LocaleText {
    /**
     * Walks the ByteUnit entries in reverse declaration order and formats with the first unit
     * whose byte count is strictly below this value, so a value exactly equal to a unit's count
     * falls to the next entry.
     */
    fun Long.formatFileSize(): String {
        ByteUnit.entries.reversed().forEach { unit ->
            if (this > unit.bytes)
                return String.format(unit.pattern, this.toFloat() / unit.bytes)
        }
        // Reached when no unit's byte count is below the value, which covers zero and negative
        // sizes.
        return "0 Bytes"
    }

    /**
     * A null or empty override returns the receiver unchanged without reading AppSettings;
     * otherwise the setting's getValue picks between the receiver and the override.
     */
    @JvmStatic
    fun String.applyValueOverride(override: String?): String =
        if (override.isNullOrEmpty()) this else AppSettings.getChineseVersion().getValue(this, override)

    // The callers name this pick of the simplified or the traditional text in many ways.
    @JvmStatic fun select(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun choose(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun pick(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun localized(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun localize(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    operator fun invoke(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun x(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)
    @JvmStatic fun getLocalizedText(simplified: String, traditional: String?) = simplified.applyValueOverride(traditional)

    @JvmStatic fun formatSize(bytes: Long) = bytes.formatFileSize()

    /**
     * Unlike applyValueOverride, the receiver may be null, and an empty result is turned into
     * null.
     */
    fun String?.resolveNullableValue(override: String?): String? {
        val resolved = if (override.isNullOrEmpty()) this else AppSettings.getChineseVersion().getValue(this, override)
        return resolved?.takeIf(String::isNotEmpty)
    }

    @Composable
    fun LoadingGifView(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                // Coil's ImageDecoderDecoder needs API 28, so older devices fall back to
                // GifDecoder to animate the GIF.
                add(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
            }
            .build()
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.loading_big, imageLoader),
            contentDescription = null
        )
    }
}
