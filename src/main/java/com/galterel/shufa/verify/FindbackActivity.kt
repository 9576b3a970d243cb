/*
 * Starts password recovery for the number passed in the "Phone" extra. A successful reset shows a
 * confirmation dialog, and its OK button closes the activity.
 */
package com.galterel.shufa.verify

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import app.theme.GalterelTheme

import c3.PermissionLauncher

import com.galterel.shufa.view.BaseComposeActivity

import app.calligraphy.UiHelper
import app.verify.ui.FindbackLambda
import app.verify.ui.FindbackScreen

class FindbackActivity : BaseComposeActivity() {

    private val viewModel: FindbackViewModel by viewModels()
    val verifyLauncher = lazy { PermissionLauncher(this) }
    val viewModelDelegate = viewModels<FindbackViewModel>()

    @Composable
    override fun ActivityContent() = GalterelTheme{ FindbackScreen() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The intent must carry extras, or the !! throws, and a missing "Phone" entry leaves the
        // phone empty.
        val region = intent.extras!!.getString("Phone")
        viewModel.phone.value = region ?: ""
        viewModel.onVerified = {
            viewModel.confirmDialogState.show(
                title = "",
                message = UiHelper.toLocalVariant("pwd_change_success"),
                confirmText = UiHelper.toLocalVariant("ok"),
                onConfirm = {
                    finish()
                }
            )
        }
        viewModel.usePhoneNum = { FindbackLambda(1, this)() }
        // The launcher runs on each onCreate, after the view model's callbacks have been set.
        verifyLauncher.value.launch()
    }
}
