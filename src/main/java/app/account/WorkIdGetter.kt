package app.account

import com.galterel.shufa.data.LanrotiaWork

/** 取字帖作品的 id */
val workIdGetter: (LanrotiaWork) -> Any? = { it.id }
