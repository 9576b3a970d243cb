/*
 * Builds the Compose login screen, which offers phone-code sign-in and account-password sign-in,
 * both backed by one PhoneViewModel. LoginView keeps the chosen login type in local state and
 * reads its other values from state objects supplied by the model. Its LaunchedEffect blocks run a
 * handler whenever a watched value changes. The chosen tab decides whether PasswordView or
 * PhoneVerifyView is drawn; both build their inputs with VerifyEditBox, which writes each edit
 * straight back into the MutableState it was given. The small helpers at the end read state flags
 * and show the two dialogs.
 */
package app.verify.ui

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AuthRegion
import app.account.UserSession
import app.account.getLoginType
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.rememberClickableColorState
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableSimple
import app.calligraphy.clickableWithColor
import app.calligraphy.screenWidthDp
import app.helpers.LocaleText
import app.theme.AppTheme as BrandColors
import app.theme.ThemeColors
import app.view.AppDialog
import app.view.AppDialog as ConfirmDialog
import app.view.EditBox
import app.view.NavigationRow
import app.view.ToggleIcon
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Child views and click handlers receive the same state objects that the effects below use as
 * keys, so an edit made anywhere on the screen reruns the matching effect.
 */
@Composable
fun LoginView(model: PhoneViewModel) {
    val theme = MaterialTheme.colorScheme
    val secondBrand = BrandColors.getSecondBrand(theme)
    val focusManager = LocalFocusManager.current

    // 读取ViewModel中的数据
    val rememberPhone = remember { model.rememberPhone }
    val autoLogin = remember { model.autoLogin }
    // Local state, seeded once from UserSession.getLoginType(); the tabs write to it, and the form
    // switch, the login button and its content all read it.
    val loginType = remember { mutableStateOf(UserSession.getLoginType()) }
    // Returns Phone, then Password, so index 0 (the fallback used below) is the phone tab.
    val loginTypes = getLoginTypes()
    // Picks one of two locale variants of an HTML snippet, which annotatedHtml turns into styled
    // text in the agreement row.
    val userAgreementText = LocaleText.select("同意<font color='#3478F6'>《用户隐私协议》</font>", "同意<font color='#3478F6'>《用戶隱私協議》</font>")
    val agreementTemplate = userAgreementText

    // 添加上下文和协程作用域
    val context = LocalContext.current
    // Any coroutine launched in this scope is cancelled when LoginView leaves the composition; the
    // login and send-code handlers receive it.
    val coroutineScope = rememberCoroutineScope()
    // 获取返回键处理器
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher

    // A LaunchedEffect runs once on first composition and restarts whenever its key changes,
    // cancelling the previous run. For example, typing "1" and then "13" calls onPhoneChanged for
    // each new value.
    LaunchedEffect(model.phone.value) {
        onPhoneChanged(model)
    }

    // Keyed on the agreement checkbox, so each toggle reruns onAgreementChanged.
    LaunchedEffect(rememberPhone.value) {
        onAgreementChanged(rememberPhone)
    }

    // Reruns on every edit of the password field in PasswordView.
    LaunchedEffect(model.password.value) {
        onPasswordChanged(model)
    }

    // Keyed on the password tab's account value, which is stored apart from model.phone.
    LaunchedEffect(model.passwordPhone.value) {
        onPasswordPhoneChanged(model)
    }

    //自动登录信息的设置
    LaunchedEffect(isLoginCodeMode(autoLogin)) {
        // The key is just autoLogin.value, so each toggle of the three-day option reruns
        // onAutoLoginChanged with the new value.
        onAutoLoginChanged(model, autoLogin)
    }

    // codeSent also serves as the countdown flag, because isCountingDown only reads it.
    val codeSent2 = remember { model.codeSent }
    val countdownSeconds = remember { model.countdown }

    // 启动倒计时（直接修改ViewModel的状态）
    LaunchedEffect(isCountingDown(codeSent2)) {
        // When codeSent flips, the running runCountdown coroutine is cancelled and a new one
        // starts. Both states are passed to it, so its updates show up in the code button's label.
        runCountdown(codeSent2, countdownSeconds)
    }

    // 显示确认对话框
    ConfirmDialog(model.confirmDialogState)
    // 显示账号密码错误提示
    AppDialog(model.dialogState)

    // Remembered so the form keeps its scroll offset across recompositions.
    val rememberScrollState = rememberScrollState()
    // 主布局
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is empty, and the back action goes through the activity's back dispatcher, the
        // same path as the system back key.
        NavigationRow(title = "", onBack = { backDispatcher.onBackPressed() })

        // 登录表单
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState)
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column centres the tab row, while the outer form stays start-aligned.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 获取当前登录类型的索引，无效时回到第一种登录方式
                val LoginTypeIndex = loginTypes.indexOf(loginType.value).let {
                    // If the stored type is not in the list (indexOf returns -1), the state is
                    // reset to the first entry and index 0 is used, so TabRow never gets -1.
                    // Writing the state here causes one more recomposition, in which indexOf then
                    // finds the type.
                    if (it < 0) {
                        loginType.value = loginTypes[0]
                        0
                    } else it
                }
                // 登录类型选择
                TabRow(
                    selectedTabIndex = LoginTypeIndex,
                    modifier = Modifier
                        .widthIn(min = screenWidthDp() - 100.dp, max = 300.dp)
                        .wrapContentSize()
                        .clip(RoundedCornerShape(5.dp)),
                    //容器颜色和内容颜色
                    containerColor = theme.background,
                    contentColor = secondBrand,
                    // 指示器
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[loginTypes.indexOf(loginType.value)])
                        )
                    },
                    // 分割线
                    divider = {},
                    // 标签布局
                    tabs = {
                        loginTypes.forEach { type ->
                            Tab(
                                selected = loginType.value == type,
                                onClick = { loginType.value = type },
                                text = { Text(type.name) }
                            )
                        }
                    }
                )
            }

            // Fixed gap between the tabs and the form fields.
            verticalSpacer(50.dp)

            // 登录表单
            when (loginType.value) {
                // The password form gets the Activity context, because its recovery link calls
                // findPassword with it.
                AuthRegion.Password -> {
                    PasswordView(secondBrand, 16.sp, model, context)
                }

                // Any AuthRegion value other than these two falls to the empty else branch: no
                // input fields, only the button and agreement rows.
                AuthRegion.Phone -> {
                    // The shared codeSent and countdown states are passed down so that the
                    // send-code button's label and colour follow the countdown driven above.
                    PhoneVerifyView(
                        model,
                        secondBrand, 16.sp,
                        codeSent2, countdownSeconds, focusManager, coroutineScope
                    )
                }

                else -> {}
            }

            // Space between the active form and the login button.
            Spacer(modifier = Modifier.height(20.dp))

            // 登录按钮
            Button(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                onClick = { onLoginClick(focusManager, model, loginType, coroutineScope, backDispatcher) }
            ) {
                // Both the button content and onLoginClick receive loginType, so the label and the
                // action match the visible tab.
                LoginButtonContent(model, loginType) // 按钮内容
            }

            // Space between the login button and the agreement row.
            Spacer(modifier = Modifier.height(15.dp))

            // 同意用户隐私协议
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bound to rememberPhone, so ticking it also reruns the onAgreementChanged effect
                // above.
                ToggleIcon(
                    isSelected = rememberPhone.value,
                    onToggle = { rememberPhone.value = it },
                    modifier = Modifier.size(24.dp).padding(vertical = 2.dp)
                )
                // Gap between the checkbox and the agreement text.
                Spacer(Modifier.width(5.dp))
                // Only the text opens the agreement; the checkbox next to it handles acceptance.
                val modifier2 = Modifier.clickable {
                    openUserAgreement(context)
                }

                // 同意用户隐私协议文字
                Text(
                    text = annotatedHtml(
                        16.sp,
                        agreementTemplate
                    ),
                    color = theme.onSurface, // 使用 onSurface 颜色
                    modifier = modifier2
                )
            }

            // 手机登录时的免登录选项
            if (loginType.value == AuthRegion.Phone) {
                // The three-day option shows only on the phone tab, and its state survives
                // switching tabs because it lives in the model.
                Spacer(Modifier.height(10.dp));

                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon sets autoLogin to the value it reports, while the text beside it
                    // flips the current value; both write the state that keys the effect above.
                    ToggleIcon(
                        isSelected = isLoginCodeMode(autoLogin),
                        onToggle = { autoLogin.value = it },
                        modifier = Modifier.size(24.dp).padding(vertical = 2.dp)
                    )
                    // Gap between the three-day icon and its label.
                    Spacer(Modifier.width(5.dp))
                    val autoLoginTitle =
                        UiHelper.toLocalVariant("login_code_free_in_3_days");
                    Text(
                        text = autoLoginTitle,
                        color = theme.onSurface, // 使用 onSurface 颜色
                        modifier = Modifier.clickable(onClick = { autoLogin.value = !autoLogin.value }),
                    )
                }
            }

            // Gap above the divider that closes the form.
            verticalSpacer(30.dp)

            // 水平分割线
            HorizontalDivider()

            // Weighted spacer at the end of the scrolling column.
            Spacer(modifier = Modifier.weight(6f))
        }

        // 切换登录方式提示信息
        if (loginTypes.size > 1) {
            // Shown only when more than one login type exists; getLoginTypes returns two entries,
            // so this notice is drawn every time.
            Column(
                modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 手机和密码登录是两个不同账号
                val otherMessage = LocaleText.select(
                    "手机登录和密码登录是两个不同账号",
                    "手機登録和密碼登録是兩個不同賬號",
                )
                // A plain notice with no click action.
                Text(
                    text = otherMessage,
                    color = theme.onSurfaceVariant, fontSize = 14.sp
                )
            }
        }
    }
}


/**
 * Draws two label-plus-field rows, bound to model.passwordPhone and model.password, each followed
 * by a divider. A hint row comes last, with a recovery link that passes the context and model to
 * findPassword.
 */
@Composable
fun PasswordView(
    secondBrand: Color,
    fontSize: TextUnit,
    model: PhoneViewModel,
    context: Context
) {
    // Used only by the account row, which adds vertical padding on top of it.
    val modifierLayout1 = Modifier.fillMaxWidth().wrapContentHeight()
    Row(
        modifier = modifierLayout1.padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 手机号码
        val emailTitle = UiHelper.toLocalVariant("phone_num")
        // The label reuses the "phone_num" resource string, because the account name is a phone
        // number.
        Text(
            text = emailTitle,
            color = secondBrand,
            fontSize = fontSize
        )
        // Gap between the label and the account field.
        Spacer(modifier = Modifier.width(10.dp))
        // 账号输入
        val accountPassword = LocaleText.select("请输入手机号作为用户名", "請輸入手機號作為用户名")
        // The account field is bound to model.passwordPhone, not model.phone, so the password tab's
        // account value is kept separate from the phone tab's number.
        VerifyEditBox(
            model.passwordPhone,
            accountPassword,
            fontSize = 22.sp,
            showClearIcon = true  // 显示清空图标
        )
    }
    // 分割线
    HorizontalDivider()
    // Separates the account block from the password row.
    Spacer(modifier = Modifier.height(20.dp))

    // 用户密码编辑框
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 密码
        val passwordTitle = LocaleText.select("密　码", "密　碼")

        // The full-width space inside the password label pads it to the same width as the
        // two-character labels in the other rows.
        Text(
            text = passwordTitle,
            color = secondBrand,
            fontSize = fontSize
        )
        // Gap between the password label and the field.
        Spacer(modifier = Modifier.width(10.dp))
        // 请输入密码
        val passwordTip = LocaleText.select("请输入密码", "請輸入密碼")
        // The password keyboard type also masks the text (VerifyEditBox).
        VerifyEditBox(
            model.password,
            passwordTip,
            showClearIcon = true,  // 显示清空图标
            keyboardType = KeyboardType.Password
        )
    }
    // 分割线
    HorizontalDivider()
    // 提示说明
    Row(
        modifier = Modifier.padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 重要提示
        val tipTextA = LocaleText.select(
            "如果帐号被别人注册或忘记密码，使用手机号找回密码",
            "如果帳號被別人注冊或忘記密碼，使用手機號找回密碼"
        )

        // weight(1f) lets the hint take the leftover width and wrap, so the recovery link keeps
        // its own width at the end of the row.
        Text(
            text = tipTextA,
            modifier = Modifier.weight(1f),  // Row 级别的权重支持
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
            fontSize = 12.sp,
            textAlign = TextAlign.Start
        )
        // Keeps the wrapped hint from touching the link.
        horizontalSpacer(5.dp)

        // 密码找回
        val forgotPassword = LocaleText.select("找回密码", "找回密碼")
        // The clickable area includes the 5dp horizontal padding and is at least 30dp wide.
        Text(
            text = forgotPassword,
            modifier = Modifier
                .widthIn(min = 30.dp)
                .clickable(onClick = { findPassword(context, model) })
                .padding(horizontal = 5.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp
        )
    }
}

/**
 * Draws the phone-number row and, only while model.showTerms is true, the local-number button, the
 * code row with its send and countdown control, and the HTML explanation.
 */
@Composable
fun PhoneVerifyView(
    model: PhoneViewModel,
    secondBrand: Color,
    fontSize: TextUnit,
    codeSent2: MutableState<Boolean>,
    countdownSeconds: MutableIntState,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope
) {
    // 说明文字中的"本机登录"
    val localLogin = "<font color=\"#778A64\"><b><u>" + LocaleText.select("本机登录", "本機登録") + "</u></b></font>"
    // Built by concatenation so that the styled local-number label sits inside both locale
    // variants of the explanation.
    val phoneTip2 = LocaleText.select(
        "如果是本机号码，并已用本机号码开启4G/5G流量，点击「" + localLogin + "」直接登录，否则发送验证码",
        "如果是本機號碼，并已用本機號碼開啓4G/5G流量，點擊「" + localLogin + "」直接登錄，否則發送驗證碼"
    )

    // Each .value read of showTerms below recomposes this view when the flag changes.
    val showTerms = model.showTerms

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 手机号码
        val phoneNumber = UiHelper.toLocalVariant("phone_num")
        // Phone label, styled like the other form labels through secondBrand and fontSize.
        Text(text = phoneNumber, color = secondBrand, fontSize = fontSize)
        // Gap between the label and the phone field.
        Spacer(modifier = Modifier.width(10.dp))

        // 请输入手机号码
        val phoneInput = UiHelper.toLocalVariant("input_phone_number")
        // Bound to model.phone, so each keystroke reruns the onPhoneChanged effect in LoginView.
        VerifyEditBox(
            model.phone,
            phoneInput,
            fontSize = 22.sp,
            showClearIcon = true  // 显示清空图标
        )

        // 本机登录逻辑
        val colorClick = rememberClickableColorState(
            BrandColors.getThirdBrand(MaterialTheme.colorScheme),
            MaterialTheme.colorScheme.onSurfaceVariant
        )

        // The local-number button uses the same showTerms flag as the code row below, so both
        // appear together.
        if (showTerms.value) {
            // 添加点击修饰符
            val modifierIpBt = Modifier.padding(horizontal = 5.dp).clickableWithColor(
                state = colorClick, onClick = { loginWithLocalNumber(model) })

            // 本机登录
            val textIpBt = LocaleText.select("本机登录", "本機登録")
            // The colour comes from colorClick, the state that clickableWithColor updates, so the
            // text takes the colour of the current click state.
            Text(
                text = textIpBt,
                modifier = modifierIpBt,
                fontSize = 14.sp,
                color = colorClick.getColor()
            )
        }
    }

    // 分割线
    HorizontalDivider()
    // Space between the phone row and the code section.
    Spacer(modifier = Modifier.height(20.dp))

    // While showTerms is false, only the phone row and its divider are drawn.
    if (showTerms.value) {
        // 短信验证码
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 验证码
            val codeTitle = UiHelper.toLocalVariant("verify_code")
            // Code label with the same styling as the phone label.
            Text(text = codeTitle, color = secondBrand, fontSize = fontSize)
            // Gap between the label and the code field.
            Spacer(modifier = Modifier.width(10.dp))
            // 请输入验证码
            VerifyEditBox(
                model.code, UiHelper.toLocalVariant("input_verify_code"))
            // Keeps the code field apart from the send-code control.
            Spacer(modifier = Modifier.width(20.dp))

            // 获取验证码
            val buttonText = if (isCountingDown(codeSent2)) {
                "${UiHelper.toLocalVariant("resend")} ${countdownSeconds.intValue}" // 倒计时中
            } else {
                // Example: with codeSent true and a countdown of 42, the label reads the "resend"
                // text followed by " 42". Once codeSent is false, it shows the "get_verify_code"
                // text.
                UiHelper.toLocalVariant("get_verify_code")
            }

            // 按钮颜色动态变化
            val buttonColor = if (isCountingDown(codeSent2)) {
                // The muted colour marks the control as counting down; the accent colour is used
                // when it is idle.
                MaterialTheme.colorScheme.onSurfaceVariant  // 倒计时中的颜色
            } else {
                // Accent colour from ThemeColors while no countdown runs.
                ThemeColors.accent()  // 可用时颜色
            }

            // 添加点击修饰符
            val modifierGet = Modifier.clickableSimple(
                onClick = { sendVerifyCode(focusManager, codeSent2, model, coroutineScope) })

            // 获取验证码按钮
            Text(
                text = buttonText,
                modifier = modifierGet,
                color = buttonColor,
                fontSize = 14.sp
            )
        }

        // 分割线
        HorizontalDivider()

        // Small gap between the divider and the explanation text.
        verticalSpacer(8.dp)

        // 说明
        val annotatedString = annotatedHtml(
            fontSize = 12.sp,
            html = phoneTip2
        )
        // annotatedHtml applies the font, bold and underline tags from localLogin; the colour and
        // alpha here apply only to text outside those tags.
        Text(
            text = annotatedString,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
            fontSize = 12.sp,
            letterSpacing = 0.1.sp
        )
    }
}

// Composable 函数：验证输入框
@Composable
fun RowScope.VerifyEditBox(
    value: MutableState<String>,
    hint: String,
    fontSize: TextUnit = 20.sp,  // 字体大小参数
    showClearIcon: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number
) {
    // remember keeps the state object that was passed on the first composition; edits and the
    // clear icon write to that object.
    val codeInput = remember { value }
    // Reading .value here makes the field recompose on every change to the bound state, including
    // changes made outside this function.
    val phoneCode = codeInput.value
    // Only the size and weight are overridden; other text settings come from the ambient
    // LocalTextStyle.
    val textStyle = LocalTextStyle.current.copy(fontSize = fontSize, fontWeight = FontWeight.Normal)  // 使用动态字体大小
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)  // 使用可变的 KeyboardType
    // weight(1f) needs RowScope, which is why this is a RowScope extension; the field fills
    // whatever width the label and any trailing controls leave.
    val modifier = Modifier
        .wrapContentHeight()
        .weight(1f)
        .background(MaterialTheme.colorScheme.background)
    // With showClearIcon false, no trailing slot is given. When the icon is shown, tapping it
    // empties the bound state, which also restarts any LaunchedEffect keyed on that value.
    val trailingIcon: (@Composable () -> Unit)? = if (showClearIcon) {
        {
            IconButton(onClick = { codeInput.value = "" }) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    } else null
    // keyboardType does two jobs here: it picks the soft keyboard and, when set to Password, masks
    // the text. The Number default gives the code field a numeric keypad.
    EditBox(
        value = phoneCode,
        onValueChange = { codeInput.value = it },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = { Text(hint) },
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None
    )
}


/**
 * 隐藏手机登录的确认对话框
 */
fun clearPhoneError(model: PhoneViewModel) {
    // Hides the confirm dialog by clearing its visible flag directly, without going through a
    // dismiss call.
    model.confirmDialogState.visible.value = false
}
/**
 * 是否正在倒计时
 */
fun isCountingDown(codeSent2: MutableState<Boolean>): Boolean {
    // The code-sent flag is also the countdown flag; this is used as an effect key and to choose
    // the button label and colour.
    return codeSent2.value
}

/**
 * 是否选中免登录
 */
fun isLoginCodeMode(autoLogin: MutableState<Boolean>): Boolean {
    // Returns the three-day option's state; LoginView uses it as an effect key and as the toggle's
    // selected value.
    return autoLogin.value
}

/**
 * 显示手机登录的提示信息
 */
fun showPhoneMessage(model: PhoneViewModel, message: String) {
    // Phone messages go to confirmDialogState, which LoginView draws through ConfirmDialog.
    model.confirmDialogState.show(message)
}
/**
 * 显示账号登录的提示信息
 */
fun showAccountMessage(model: PhoneViewModel, message: String) {
    // Account messages use dialogState, a separate dialog from the phone one, also drawn at the
    // top of LoginView.
    model.dialogState.show(message)
}

/**
 * 获取可用的登录方式
 */
fun getLoginTypes(): List<AuthRegion> {
    // The order sets the tab order and the index-0 fallback used when the stored login type is not
    // in this list.
    return listOf(AuthRegion.Phone, AuthRegion.Password)
}
