package app.util

import app.account.ImageQuality
import app.account.LanrotiaTextKt.workOfImage
import app.account.LanrotiaTextKt.workOfSingle
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle

/*
 * 图片地址：都在作品的 urlPrefix 之下。
 * 碑帖图片 {urlPrefix}{quality.folder}/{path}，单字 {urlPrefix}single/{path}，
 * 可看高清时（免费单字或 VIP 用户）用 single_vip/，缩略图 single_thumbnail/。
 */

/** 碑帖图片（下载、取大小与显示用同一地址） */
fun imageUrl(image: LanrotiaImage, quality: ImageQuality) =
    workOfImage(image).urlPrefix + quality.folder + "/" + image.path

/** 单字原图；由接口来的单字带着自己的 orgUrl */
fun imageUrl(single: LanrotiaSingle) = single.orgUrl ?: (workOfSingle(single).urlPrefix + "single/" + single.path)

fun vipImageUrl(single: LanrotiaSingle) = workOfSingle(single).urlPrefix + "single_vip/" + single.path

fun thumbnailUrl(single: LanrotiaSingle) = workOfSingle(single).urlPrefix + "single_thumbnail/" + single.path
