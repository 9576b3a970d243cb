package com.galterel.shufa.util

import android.content.Context
import android.content.Intent
import com.galterel.shufa.ui.dashboard.HtmlActivity

/**
 * 打开 HtmlActivity 页面
 */
fun CommonUtils.Companion.openHtmlPage(context: Context, title: String, content: String, useCookie: Boolean) {
    // The page takes its arguments from static fields rather than intent extras. They must
    // be set before startActivity, and a second call before the page reads them overwrites
    // them.
    HtmlActivity.pendingHtml = content
    HtmlActivity.pendingTitle = title
    HtmlActivity.pendingFlag = useCookie
    context.startActivity(Intent(context, HtmlActivity::class.java))
}
