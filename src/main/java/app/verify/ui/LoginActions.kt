package app.verify.ui

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.account.AuthRegion
import app.account.LoginPreferences
import app.account.UserSession
import app.calligraphy.ApiProvider
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple
import app.calligraphy.clickableWithColor
import app.helpers.LocaleText
import app.lanrotia.compose.ColorState
import app.lanrotia.compose.NavigationAction
import app.theme.AppTheme
import app.view.AppDialog
import app.view.NavigationRow
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import path.JsonParser

/** The phone login screen of PhoneVerifyActivity. */
@Composable
fun PhoneVerifyActivity.PhoneVerifyScreen() = LoginView(getPhoneViewModel())

/** The password reset screen of FindbackActivity, under its title bar. */
@Composable
fun FindbackActivity.FindbackScreen() {
    val viewModel = viewModelDelegate.value
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(isCountingDown(viewModel.codeSent)) {
        runCountdown(viewModel.codeSent, viewModel.countdown)
    }
    AppDialog(viewModel.confirmDialogState)
    AppDialog(viewModel.dialogState)
    val content = FindbackContent(
        rememberScrollState(), AppTheme.getSecondBrand(MaterialTheme.colorScheme), viewModel,
        viewModel.verified, viewModel.codeSent, viewModel.countdown, focusManager, scope, backDispatcher
    )
    Scaffold(
        topBar = { NavigationRow(title = LocaleText.select("找回密码", "找回密碼"), onBackClicked = { backDispatcher.onBackPressed() }) },
        content = { content(it) },
    )
}

// The login form's fields are kept as they change, so the screen opens with them next time.
fun onPhoneChanged(model: PhoneViewModel) {
    LoginPreferences.lastPhoneNumber = model.phone.value
    // The code is skipped for the stored phone only: another number asks for its texted code.
    if (model.phone.value.trim() != model.storedPhone) model.showTerms.value = true
}

fun onAgreementChanged(agreed: MutableState<Boolean>) {
    LoginPreferences.verifyPrivacy = agreed.value
}

fun onPasswordChanged(model: PhoneViewModel) {
    LoginPreferences.lastPassword = model.password.value
}

fun onPasswordPhoneChanged(model: PhoneViewModel) {
    LoginPreferences.lastPasswordPhone = model.passwordPhone.value
}

/** Turning the code-free login off asks for a code again. */
fun onAutoLoginChanged(model: PhoneViewModel, autoLogin: MutableState<Boolean>) {
    LoginPreferences.verifyCodeFree = autoLogin.value
    if (!autoLogin.value) model.showTerms.value = true
}

/** Counts the seconds until another code may be asked for, while codeSent is set. */
suspend fun runCountdown(codeSent: MutableState<Boolean>, seconds: MutableIntState) {
    if (!codeSent.value) return
    seconds.intValue = 60
    while (seconds.intValue > 0) {
        delay(1000)
        seconds.intValue--
    }
    codeSent.value = false
    seconds.intValue = 60
}

fun sendVerifyCode(focusManager: FocusManager, codeSent: MutableState<Boolean>, model: PhoneViewModel, scope: CoroutineScope) {
    focusManager.clearFocus()
    model.sendVerifyCode(scope, codeSent)
}

/** One-tap login with the phone's own number. */
fun loginWithLocalNumber(model: PhoneViewModel) = model.usePhoneNum()

fun findPassword(context: Context, model: PhoneViewModel) {
    context.startActivity(Intent(context, FindbackActivity::class.java).putExtra("Phone", model.passwordPhone.value))
}

/** The agreement link opens the user terms. */
fun openUserAgreement(context: Context) = NavigationAction(context, 3)()

/**
 * Logs in once the privacy terms are agreed: by password, by phone without a code while the
 * code-free login of the same phone holds (onVerified), or by phone with the texted code.
 */
fun onLoginClick(
    focusManager: FocusManager,
    model: PhoneViewModel,
    loginType: MutableState<AuthRegion>,
    scope: CoroutineScope,
    backDispatcher: OnBackPressedDispatcher,
) {
    focusManager.clearFocus()
    if (!model.rememberPhone.value) {
        return showAccountMessage(model, LocaleText.select("请先同意用户隐私协议", "請先同意用戶隱私協議"))
    }
    scope.launch {
        if (loginType.value == AuthRegion.Password) {
            loginWithPassword(model, backDispatcher)
        } else if (!model.showTerms.value) {
            model.onVerified()
        } else if (runCatching { model.verifyCode() }.onFailure { showAccountMessage(model, it.message ?: it.toString()) }.getOrDefault(false)) {
            PhoneLoginHandler(backDispatcher, model, "86", model.phone.value.trim()).run()
        }
    }
}

private suspend fun loginWithPassword(model: PhoneViewModel, backDispatcher: OnBackPressedDispatcher) {
    try {
        val request = JsonParser.toJson(mapOf("phone" to model.passwordPhone.value.trim(), "password" to model.password.value))
        val user = withContext(Dispatchers.IO) { ApiProvider.loginWithResponse(request, "Password") }
        UserSession.saveUser(user)
        backDispatcher.onBackPressed()
    } catch (e: Exception) {
        showAccountMessage(model, UiHelper.toLocalVariant("login_failed") + "：${e.message}")
    }
}

/** The login button's label: without a code while the code-free login holds. */
@Composable
fun LoginButtonContent(model: PhoneViewModel, loginType: MutableState<AuthRegion>) {
    Text(
        UiHelper.toLocalVariant(
            if (loginType.value == AuthRegion.Phone && !model.showTerms.value) "login_without_verify" else "login"
        )
    )
}

// The argument names the login screens call these shared helpers with.
@Composable
fun NavigationRow(title: CharSequence, onBack: () -> Unit) = NavigationRow(title = title, onBackClicked = onBack)

fun Modifier.clickableSimple(onClick: () -> Unit) = clickableSimple(onClickCallback = onClick)

@Composable
fun Modifier.clickableWithColor(state: ColorState, onClick: () -> Unit) = clickableWithColor(colorTransition = state, onClick = onClick)

fun annotatedHtml(fontSize: TextUnit, html: String): AnnotatedString = app.calligraphy.annotatedHtml(fontSize, html)
