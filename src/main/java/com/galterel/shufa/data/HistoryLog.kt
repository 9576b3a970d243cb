package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 历史记录
 */
@Keep
@Entity
data class HistoryLog(
    @PrimaryKey(autoGenerate = true)
    var id: Int,  //数据库主键
    val text: String,
    var time: Date = Date(),
    val page: HistorySource = HistorySource.SearchLanrotia, //哪一页
    var extra: String? = null  //额外数据
)
