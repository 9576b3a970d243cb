/*
 * Room entity for one calligraphy work, pairing simplified fields with optional traditional (Cht)
 * counterparts. Each chinese accessor passes such a pair to LocaleText.pick for the chosen
 * language. For version, intro, year and text, a null base value yields null without reading the
 * Cht field, and intro and text are trimmed. chineseFolder joins the picked name, the picked
 * version when non-empty, and the raw author unless empty or 王羲之: name A, version v, author B
 * gives A_v_B.
 */
package com.galterel.shufa.data

import android.graphics.Color
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.helpers.LocaleText.pick as pickName
import app.helpers.LocaleText.pick as pickText
import app.account.Authenticity
import app.account.CalligraphyStyle
import app.account.Dynasty
import app.account.ListFilter
import app.account.ShuSize

@Keep
@Entity
open class LanrotiaWork(
    @PrimaryKey
    val id:Int,
    val name:String,
    val version:String?=null,  // 版本
    val shortName:String,
    val author:String,
    val dynasty: Dynasty,
    val detailDynasty:String,
    val year:String?=null,   // 书写时间
    val articleAuthor:String?=null,  // 文章作者
    val folder:String,  // 文件夹名称
    val coverUrl:String,
    val urlPrefix:String,
    val font: CalligraphyStyle,
    val detailFont:String,
    val type:ListFilter,
    val primary: Boolean,
    val imageCount:Int,
    val singleCount:Int,   // 单字数量

    val text: String?=null,
    val intro:String?=null,
    val authenticity:Authenticity= Authenticity.Unknown,
    val vip:Boolean = false,
    // 繁体中文
    var nameCht: String?=null,
    var textCht: String?=null,
    var versionCht: String?=null,
    var introCht: String?=null,
    var yearCht: String?=null,
    var authorCht: String?=null,
    /** 创作年份（公元） */
    var ceYear: Int = 0,
    var shuType: ShuSize? = null,
) {

    /** 选定语言下的作品名 */
    fun baseChineseName() = pickName(name, nameCht)

    /**
     * Same result as baseChineseName; chineseFolder calls the base method directly.
     */
    fun chineseName() = baseChineseName()

    /** 选定语言下的作者名 */
    fun chineseAuthor() = pickName(author, authorCht)

    /** 由选定语言下的名称、版本及作者拼成的文件夹名 */
    fun chineseFolder() = baseChineseName() +
            (chineseVersion()?.let { if (it.isNotEmpty()) "_$it" else "" }.orEmpty()) +
            (if (author != "王羲之" && author.isNotEmpty()) "_$author" else "")

    /** 选定语言下的版本 */
    fun chineseVersion() = version?.let { pickText(it, versionCht) }

    /** 选定语言下的简介 */
    fun chineseIntro() = intro?.let { pickText(it, introCht)?.trim() }

    /** 选定语言下的书写时间/年代 */
    fun chineseYear() = year?.let { pickText(it, yearCht) }

    /** 选定语言下的正文 */
    fun chineseText() = text?.let { pickText(it, textCht)?.trim() }

    /**
     * True only for GenerallyRecognized, so the Unknown default gives false.
     */
    val isTrue get() = authenticity == Authenticity.GenerallyRecognized
    fun hasSingle() = singleCount>0
    /**
     * Color.BLACK for the Tie type, Color.WHITE for every other type.
     */
    fun miGridColor() = if (type == ListFilter.Tie) Color.BLACK else Color.WHITE

    /**
     * Gives only the folder, the same value LanrotiaImage.toString puts before the index.
     */
    override fun toString() = folder

}
