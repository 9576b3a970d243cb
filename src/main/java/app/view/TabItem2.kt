package app.view

import com.galterel.shufa.view.BaseActivity

/** The phone screen's name for its local broadcast receiver (LazyHolder) and for the field holding it. */
typealias TabItem2 = LazyHolder

var BaseActivity.backCallback: LazyHolder?
    get() = broadcastReceiver
    set(value) {
        broadcastReceiver = value
    }
