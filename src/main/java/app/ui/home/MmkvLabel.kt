package app.ui.home

import com.tencent.mmkv.MMKV

/** 存着的文字，没有时用给定的 */
fun MMKV.getValue(key: String, defaultValue: String): String = getString(key, defaultValue) ?: defaultValue
