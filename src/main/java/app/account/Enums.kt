package app.account

import androidx.annotation.Keep
import app.helpers.LocaleText

/** 朝代 */
@Keep
enum class Dynasty(val label: String, val altLabel: String = label) {
    PreQin("先秦"), Qin("秦"), Han("汉", "漢"), SanGuo("三国", "三國"), Jin("晋", "晉"),
    NanBeiChao("南北朝"), Sui("隋"), Tang("唐"), WuDai("五代"), Song("宋"), Yuan("元"), Ming("明"),
    Qing("清"), Recent("近代"), Current("当代", "當代"), Unknown("未知");
}

/** 书体 */
@Keep
enum class CalligraphyStyle(val label: String, val altLabel: String = label) {
    Others("其他"), Kai("楷书", "楷書"), Xing("行书", "行書"), XingKai("行楷"), XingCao("行草"),
    Cao("草书", "草書"), Li("隶书", "隸書"), Zhuan("篆书", "篆書");

    /** 无筛选(null)时都算匹配 */
    fun matches(style: CalligraphyStyle?) = style == null || style == this

    /** 按当前简繁显示的名称 */
    val displayName: String get() = LocaleText.pick(label, altLabel)
    fun displayName() = displayName

    companion object {
        val allStyles get() = entries
    }
}

/** 作品类型：碑、画、帖、卷、临本 */
@Keep
enum class ListFilter(val label: String, val altLabel: String = label) {
    Bei("碑"), Hua("画", "畫"), Tie("帖"), Juan("卷"), Ling("临本", "臨本"), Unknown("未知");

    /** 按当前简繁显示的名称 */
    val displayName: String get() = LocaleText.pick(label, altLabel)
    val staticTxt get() = displayName
    fun displayName() = displayName
}

/** 尺寸 */
@Keep
enum class ShuSize(val label: String, val altLabel: String = label) {
    Long("长", "長"), Short("短");
}

/** 真伪 */
@Keep
enum class Authenticity { GenerallyRecognized, Fake, Unknown, Doubtful }

/** 碑帖图片的清晰度，folder 为其在图片地址中的目录 */
@Keep
enum class ImageQuality(val folder: String) {
    JpgCompressed("jpg"), JpgCompressedThumbnail("thumbnail");
}

/** 收藏类型 */
@Keep
enum class CollectionType(val primary: String, val secondary: String = primary) {
    Lanrotia("碑帖"), Single("单字", "單字");
}

/** 按公元年份划分的时期，上下限都包含在内 */
@Keep
enum class DynastyPeriod(val lowLimit: Int, val upLimit: Int) {
    Early(-3000, 588), Middle(589, 1279), Late(1280, 3000), Unknown(0, 0);
}

/** 碑帖页的分组 */
@Keep
enum class LanrotiaGroup {
    Boutique, Jizi, WansuiTongtian, Lanrotia, VipLanrotia, Wangxianzhi, Collection, Reference;

    companion object {
        val boutiqueNames = listOf("兰亭序", "九成宫醴泉铭")
        val jiziNames = listOf("集王圣教序")
        val wansuiTongtianNames = listOf("万岁通天帖")
    }
}

/**
 * 登录方式: its name is the label its login tab shows (手机, 密码), its toString the source that the
 * server and the settings keep (valueOf reads it back).
 */
@Keep
class AuthRegion private constructor(val ordinal: Int, private val source: String, val displayName: String) {
    val name get() = prefix()
    override fun toString() = source

    companion object {
        @JvmField val Phone = AuthRegion(0, "Phone", "手机")
        @JvmField val Password = AuthRegion(1, "Password", "密码")
        @JvmField val Unknown = AuthRegion(2, "Unknown", "未知")
        @JvmStatic fun valueOf(source: String) = listOf(Phone, Password, Unknown).first { it.source == source }
    }
}

/** 设置项在 MMKV 中的键及默认值 */
@Keep
enum class LoginType(@JvmField val key: String, val defaultValue: Any) {
    Login("userItem_login", false),
    IsVip("userItem_isVip", false),
    VipExpired("userItem_vipExpired", ""),
    Source("userItem_source", AuthRegion.Phone.toString()),
    Language("language", "Undefined");
}

typealias SettingKey = LoginType
