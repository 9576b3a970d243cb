/*
 * Routes a Composer and change flags, by an index fixed at construction, to one composable body: a
 * colour lookup (getColor or getColorValue) or a piece of dashboard UI (Content). invoke unpacks
 * the two untyped arguments and runs dispatch, whose when picks the branch. Because index never
 * changes, every call on one instance renders the same branch. Colour branches return a Color, and
 * content branches return Unit.
 */
package app.lanrotia.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.dashboard.RecommendItem
import app.dashboard.VipContent
import app.helpers.PackageItem
import app.helpers.SectionDivider
import app.helpers.SectionSpacer
import app.theme.AppTheme as BrandColors
import app.theme.TextDefaults
import app.theme.ThemeBackgroundColor
import app.theme.ThemeColors
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.util.AppRecommendItem

/**
 * The only state is index. The companion singletons cover indices 8–16 and 25, so any other index
 * needs a new instance.
 */
class ComposableLambdas(
    val index: Int
) : Function2<Any?, Any?, Any?> {
    @Composable
    fun getColor(): Color {
        // Only indices 0 and 2 read ThemeBackgroundColor and only 4 reads surfaceVariant. Index 3,
        // 6, 27 and any unlisted index, such as 99, return surfaceContainer.
        return when (index) {
            0 -> ThemeBackgroundColor.instance()
            2 -> ThemeBackgroundColor.instance()
            3 -> MaterialTheme.colorScheme.surfaceContainer
            4 -> MaterialTheme.colorScheme.surfaceVariant
            6 -> MaterialTheme.colorScheme.surfaceContainer
            27 -> MaterialTheme.colorScheme.surfaceContainer
            else -> MaterialTheme.colorScheme.surfaceContainer
        }
    }

    /**
     * 5 and 7 use surface; every other index, 28 included, gets surfaceContainer. Index 1's
     * secondary background waits in ComposableLambdas.kt.parts.
     */
    @Composable
    fun getColorValue(): Color {
        return when (index) {
            5 -> MaterialTheme.colorScheme.surface
            7 -> MaterialTheme.colorScheme.surface
            else -> MaterialTheme.colorScheme.surfaceContainer
        }
    }

    /**
     * p1 must be a Composer and p2 a non-null Number, or the casts throw. toInt truncates wider
     * flag values, so a Long flag loses its high bits.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The composable body runs with the composer and change flags passed by the caller
        @Suppress("UNCHECKED_CAST")
        val body = dispatch as (Composer, Int) -> Any?
        return body(p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * Indices 0–7, 27 and 28 yield a Color, and 8–26 yield Content's Unit. Any index outside 0–28
     * falls back to getColor. Index 1 goes through getColorValue, so it gets surfaceContainer.
     */
    private val dispatch: @Composable () -> Any? = {
        when (index) {
            0 -> getColor()
            1 -> getColorValue()
            2 -> getColor()
            3 -> getColor()
            4 -> getColor()
            5 -> getColorValue()
            6 -> getColor()
            7 -> getColorValue()
            8 -> Content()
            9 -> Content()
            10 -> Content()
            11 -> Content()
            12 -> Content()
            13 -> Content()
            14 -> Content()
            15 -> Content()
            16 -> Content()
            17 -> Content()
            18 -> Content()
            19 -> Content()
            20 -> Content()
            21 -> Content()
            22 -> Content()
            23 -> Content()
            24 -> Content()
            25 -> Content()
            26 -> Content()
            27 -> getColor()
            28 -> getColorValue()
            else -> getColor()
        }
    }

    /**
     * Only reached for indices 8–26. Index 18 and indices 22–24 emit nothing, and 26 takes the
     * else branch. Indices 17 and 19–21 wait in ComposableLambdas.kt.parts.
     */
    @Composable private fun Content() {
        when(index) {
            8 -> { SectionDivider() }
            9 -> { SectionSpacer(); SectionDivider() }
            // Indices 10–12 read ThemeColors token slots 0, 1 and 2 in order, all at 16 sp.
            10 -> { Text(UiHelper.toLocalVariant("privacy"), color = ThemeColors.getColorToken14At(0), fontSize = 16.sp) }
            11 -> { Text(UiHelper.toLocalVariant("service_terms"), color = ThemeColors.getColorToken14At(1), fontSize = 16.sp) }
            12 -> { Text(UiHelper.toLocalVariant("user_terms"), color = ThemeColors.getColorToken14At(2), fontSize = 16.sp) }
            // Unlike 10–12, this text sets no colour or size and keeps Text's defaults.
            13 -> { Text(UiHelper.toLocalVariant("reset_default")) }
            // The VipPackage is built anew on each composition, since nothing here remembers it.
            14 -> { SectionSpacer(); PackageItem(VipPackage()) }
            15 -> { Text("微信：wx_sample  |  手机：10000000000", color = BrandColors.getThirdBrand(MaterialTheme.colorScheme), style = TextDefaults.footnote) }
            16 -> {
                // The item is rebuilt on every recomposition. Its fields are all set before
                // RecommendItem reads it, with position 0.
                val item = AppRecommendItem()
                item.name = "诗词集韵"
                item.icon = "https://cdn.example/config/icons/jiyun_icon.jpg"
                item.desc = "诗词集韵收录了平水韵、词林正韵、广韵等韵书，支持诗、词、曲、对联的作品创作检测，是诗词爱好者学习创作的神器。"
                RecommendItem(item, 0)
            }
            18 -> { }
            22 -> { }
            23 -> { }
            24 -> { }
            // This uses the scheme's error colour rather than a ThemeColors token.
            25 -> { Text(UiHelper.toLocalVariant("delete_account"), color = MaterialTheme.colorScheme.error, fontSize = 16.sp) }
            else -> { SectionSpacer(); VipContent(VipViewModel()) }
        }
    }

    /** The singletons the dashboard's ComposeLambdaSet holders wrap, each the body of its index. */
    companion object {
        @JvmField val lambda8 = ComposableLambdas(8)
        @JvmField val lambda9 = ComposableLambdas(9)
        @JvmField val lambda10 = ComposableLambdas(10)
        @JvmField val lambda11 = ComposableLambdas(11)
        @JvmField val lambda12 = ComposableLambdas(12)
        @JvmField val lambda13 = ComposableLambdas(13)
        @JvmField val lambda14 = ComposableLambdas(14)
        @JvmField val lambda15 = ComposableLambdas(15)
        @JvmField val lambda16 = ComposableLambdas(16)
        @JvmField val lambda25 = ComposableLambdas(25)
    }
}
