/*
 * Runs BaseActivity's onCreate, then the onPrepare hook, then installs ActivityContent as the
 * Compose content, so anything ActivityContent reads must be ready by onPrepare.
 */
package com.galterel.shufa.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : BaseActivity() {

    // Called in onCreate before the content is set.
    open fun onPrepare() {
    }


    @Composable
    abstract fun ActivityContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onPrepare()
        this.setContent {
            this.ActivityContent()
        }
    }
}
