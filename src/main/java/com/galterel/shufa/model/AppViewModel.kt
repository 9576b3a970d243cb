/*
 * Base class for the view models here; onCleared is final, so subclasses cannot override it.
 */
package com.galterel.shufa.model

import androidx.lifecycle.ViewModel

/**
 * 所有 ViewModel 的基类。
 *
 * 创建与清理时都会读取当前类名，结果未被使用。
 */
abstract class AppViewModel : ViewModel() {
    init {
        this::class.simpleName
    }

    public final override fun onCleared() {
        super.onCleared()
        this::class.simpleName
    }
}
