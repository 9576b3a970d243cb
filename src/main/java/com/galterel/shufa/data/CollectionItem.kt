/*
 * Stores a favourite in Room, where collectionId refers to either a calligraphy image or a single
 * character, depending on type. toImage and toSingle fetch that record through WorkRepository's
 * DAO, and toImageUrl turns it into a URL.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.account.CollectionType
import app.account.ImageQuality
import app.account.WorkRepository
import app.util.imageUrl
import java.util.Date

/**
 * 收藏记录
 */
@Keep
@Entity
data class CollectionItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val type: CollectionType,
    var time: Date?,
    val title: String,
    val subTitle: String,
    val collectionId: Int, //收藏的碑帖图片或单字Id
    val description: String? = null,
    val imageUrl: String? = null
) {
    fun toImage(): LanrotiaImage? = WorkRepository.getDao().getImageById(collectionId)
    fun toSingle(): LanrotiaSingle? = WorkRepository.getDao().getSingleById(collectionId)


    /**
     * Returns null when the referenced record is not found. Lanrotia entries use the compressed
     * JPG thumbnail quality, and Single entries call imageUrl without a quality argument.
     */
    fun toImageUrl(): String? {
        return when (type) {
            CollectionType.Lanrotia -> toImage()?.let { imageUrl(it, ImageQuality.JpgCompressedThumbnail) }
            CollectionType.Single -> toSingle()?.let { imageUrl(it) }
        }
    }

}
