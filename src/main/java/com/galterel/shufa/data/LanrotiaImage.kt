/*
 * Room entity for one image of a work, tied to it by workId and workFolder; its text is picked for
 * the chosen language.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.account.LanrotiaTextKt.workOfImage
import app.helpers.LocaleText.pick as pickText

@Keep
@Entity
data class LanrotiaImage(
    @PrimaryKey
    val id:Int,
    val fileName:String,
    val path:String,
    val text:String?,
    val index:Int,
    val workFolder:String,
    val workId:Int,
    val singleCount:Int,
    var textCht:String? = null) {

    /**
     * Joins the folder of the work that workOfImage returns for this image, the bracketed index
     * and the file name, e.g. folder-[3]-a.jpg.
     */
    override fun toString() = workOfImage(this).folder + "-[" + index + "]-" + fileName

    /** 选定语言下的正文 */
    fun chineseText() = text?.let { pickText(it, textCht) }
}
