/*
 * Draws a password-recovery screen in three stages: phone number, then a code to send and check,
 * then a new password entered twice and submitted. Each text field is bound to a property of
 * FindbackViewModel. isVerified, codeSent and countdownSeconds are passed in from outside and read
 * on every composition, so changing them recomposes the screen and switches which stage is shown.
 * The intended order is sendVerifyCode, then verify, then resetPassword; the state holders passed
 * into the first two calls decide when the later stage appears. Only the middle part scrolls, and
 * a contact note stays pinned at the bottom.
 */
package app.verify.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import app.theme.AppTheme
import app.theme.ThemeColors
import com.galterel.shufa.verify.FindbackViewModel
import app.verify.VerifyEditBox
import com.wangxz.shufa.BuildConfig
import com.wangxz.shufa.R
import app.helpers.LocaleText
import kotlinx.coroutines.CoroutineScope

/**
 * The caller creates and keeps every dependency, including the scroll position and the three state
 * holders, so this class holds no state of its own and can be rebuilt cheaply on each composition.
 */
internal class FindbackContent(
    private val scrollState: ScrollState,
    private val textColor: Color,
    private val viewModel: FindbackViewModel,
    private val isVerified: MutableState<Boolean>,
    private val codeSent: MutableState<Boolean>,
    private val countdownSeconds: MutableIntState,
    private val focusManager: FocusManager,
    private val navigator: CoroutineScope,
    private val backDispatcher: OnBackPressedDispatcher
) {
    /**
     * Declaring invoke as an operator lets callers write content(innerPadding) as if it were a
     * composable function. Only the top of innerPadding is used; its bottom and side values are
     * ignored, and 20dp horizontal padding is applied instead.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // This outer column fills the whole screen and does not scroll, which gives the weighted
        // spacer near the end a fixed height to share out.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This gap sits outside the scrolling column, so it stays in place while the form
            // scrolls.
            verticalSpacer(50.dp)

            // Only this inner column scrolls, using the caller's scrollState, so the footer below
            // it never moves out of view.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = toLocalVariant("phone_num"),
                        color = textColor,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The phone field passes the 22.sp text size and isVisual = true explicitly,
                    // while the code field below relies on VerifyEditBox's defaults for both.
                    VerifyEditBox(
                        viewModel.phone,
                        toLocalVariant("input_phone_number"),
                        22.sp,
                        isVisual = true
                    )
                    // After verification, a tinted icon replaces the one-tap link. No text is
                    // offered in any flavor at that point, so the phone field keeps only the icon
                    // as its marker.
                    if (isVerified.value) {
                        Icon(
                            painter = painterResource(R.drawable.article),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = AppTheme.getSecondBrand(MaterialTheme.colorScheme)
                        )
                    } else {
                        // One-tap phone verification is not offered in the Google flavor
                        if (BuildConfig.FLAVOR != "Google") {
                            Text(
                                text = LocaleText.x("本机验证", "本機驗證"),
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .clickable { viewModel.usePhoneNum() },
                                color = AppTheme.getThirdBrand(MaterialTheme.colorScheme),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                // The whole code row, with its divider and spacing, is removed once verified.
                // After that, codeSent and countdownSeconds have no effect on what is drawn.
                if (!isVerified.value) {
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = toLocalVariant("verify_code"),
                            color = textColor,
                            fontSize = 18.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        VerifyEditBox(
                            viewModel.code,
                            toLocalVariant("input_verify_code")
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        // While a code is pending, the label adds the countdown to the resend
                        // text, for example 42 seconds gives the resend string, a space, then 42.
                        // The countdown label is grey, and the send label uses a color token.
                        Text(
                            text = if (codeSent.value) toLocalVariant("resend") + " " + countdownSeconds.intValue else toLocalVariant(
                                "get_verify_code"
                            ),
                            modifier = Modifier.clickableSimple {
                                // Focus is cleared first so no text field stays in editing while
                                // the send request starts.
                                focusManager.clearFocus()
                                // codeSent is handed over as the state holder itself, not its
                                // value, so the view model can switch this label to countdown
                                // mode.
                                viewModel.sendVerifyCode(navigator, codeSent)
                            },
                            color = if (codeSent.value) MaterialTheme.colorScheme.onSurfaceVariant else ThemeColors.getColorToken04(),
                            fontSize = 14.sp
                        )
                    }
                }
                HorizontalDivider()
                verticalSpacer(15.dp)
                // The verify button is enabled only while isVerified is false, so once it succeeds
                // it cannot be run again. It stays on screen in the disabled state.
                Button(onClick = {
                    focusManager.clearFocus()
                    viewModel.verify(navigator, isVerified)
                },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    enabled = !isVerified.value,
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(vertical = 0.dp)
                ) {
                    Text(text = toLocalVariant("verify_button"), color = Color.White)
                }
                // This 30dp gap comes before the password block whether or not that block is
                // shown.
                verticalSpacer(30.dp)
                // The new-password fields appear only after verification succeeds, so
                // resetPassword can be reached only through the verify step.
                if (isVerified.value) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = LocaleText.x("输入新密码", "輸入新密碼"),
                            color = textColor,
                            fontSize = 18.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The inner row adds a rounded, partly transparent border in the third
                        // brand color around the field. It is applied only to the two password
                        // fields, not to the phone or code fields.
                        Row(
                            modifier = Modifier
                                .border(
                                    0.5.dp,
                                    color = AppTheme.getThirdBrand(MaterialTheme.colorScheme)
                                        .copy(alpha = 0.75F),
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 5.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The password fields pass isVisual = true, the same flag the phone
                            // field uses, and KeyboardType.Password, which masks the text.
                            VerifyEditBox(
                                viewModel.password,
                                LocaleText.x("请输入新密码", "請輸入新密碼"),
                                22.sp,
                                isVisual = true,
                                KeyboardType.Password
                            )
                        }
                    }
                    // This row follows the same layout as the new-password row above. It binds
                    // confirmPassword, so the view model receives both entries separately.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = LocaleText.x("确认新密码", "確認新密碼"),
                            color = textColor,
                            fontSize = 18.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Row(
                            modifier = Modifier
                                .border(
                                    0.5.dp,
                                    color = AppTheme.getThirdBrand(MaterialTheme.colorScheme)
                                        .copy(alpha = 0.75F),
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 5.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            VerifyEditBox(
                                viewModel.confirmPassword,
                                LocaleText.x("请确认新密码", "請確認新密碼"),
                                22.sp,
                                isVisual = true,
                                KeyboardType.Password
                            )
                        }
                    }

                    verticalSpacer(15.dp)
                    // resetPassword also receives backDispatcher, which gives the view model a way
                    // to trigger back navigation from this screen.
                    Button(onClick = {
                        focusManager.clearFocus()
                        viewModel.resetPassword(navigator, backDispatcher)
                    },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        enabled = isVerified.value,
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = AppTheme.getThirdBrand(MaterialTheme.colorScheme)
                        ),
                        contentPadding = PaddingValues(vertical = 0.dp)
                    ) {
                        Text(
                            text = LocaleText.x("确认修改", "確認修改"),
                            color = Color.White
                        )
                    }
                }
                // This bottom spacing stays inside the scrolling column, so the last button can be
                // scrolled clear of the footer.
                verticalSpacer(30.dp)
            }
            // The weighted spacer takes all the height the scrolling column leaves unused, which
            // pushes the footer to the bottom edge. This works only because the outer column fills
            // the screen.
            Spacer(modifier = Modifier.weight(1F))
            // The support note is outside the scrolling area and has no state-based condition, so
            // it is always visible and centred across the full width.
            Text(
                text = LocaleText.x(
                    "如无法通过验证码找回，请联系客服\n手机/微信：13000000000",
                    "如無法通過驗證碼找回，請聯繫客服\n手機/微信: 13000000000"
                ),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.getColorToken13(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // A fixed 10dp gap keeps the footer text off the bottom edge, because the bottom of
            // innerPadding is never applied.
            verticalSpacer(10.dp)
        }
    }
}
