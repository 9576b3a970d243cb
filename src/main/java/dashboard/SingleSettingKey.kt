package dashboard

import app.dashboard.searchKey
import com.galterel.shufa.data.LanrotiaWork

/** 该作品的单字能否被搜索的设置项 */
fun LanrotiaWork.singleSettingKey() = searchKey(this)
