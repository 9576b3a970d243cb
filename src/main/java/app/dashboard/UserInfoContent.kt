/*
 * Builds the account screen that lists the signed-in user's details as stacked rows, with a
 * log-out button at the bottom. It shows an id row, a phone row only for password logins, and a
 * username row that switches between plain text and a text field. The caller owns isEditing and
 * inputValue, and reading them here recomposes the screen when they change. The helpers
 * userAction, phoneNumberClick, updateInput, submitInput, applyInputChange and toggleEditing are
 * called while composing, and their results are passed on as callbacks.
 */
package app.dashboard

import androidx.compose.foundation.background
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import app.i18n.chineseText
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.AppTheme.getImageBorder
import app.theme.schemeColor
import app.view.ColoredImage
import app.view.UnderlineTextField
import app.view.textColorState
import app.account.AuthRegion
import app.account.LoginPreferences
import app.account.UserSession
import app.lanrotia.compose.horizontalSpacer
import com.galterel.shufa.ui.dashboard.UserActivity
import com.wangxz.shufa.R
import app.account.getUserId

/**
 * Despite its name, horizontalPadding sets the vertical padding of each row, so it controls row
 * height; from values only the top padding is applied.
 */
@Composable
fun UserInfoContent(horizontalPadding: Dp, activity: UserActivity,
                    isEditing: MutableState<Boolean>, inputValue: MutableState<String>, values: PaddingValues) {
    // fillMaxSize gives the Column a bounded height, which the weighted Spacer further down needs
    // to push the log-out button to the bottom.
    Column(
        modifier = Modifier.fillMaxSize().padding(top=values.calculateTopPadding()),
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start
    ) {
        // The tint is read once, so all three row icons share the same scheme colour.
        val iconTint = MaterialTheme.colorScheme.schemeColor
        val sideMargin=10.dp
        HorizontalDivider( thickness = 0.5.dp)
        // clickable comes before padding in the modifier chain, so the padded area is also part of
        // the touch target; tapping calls userAction with 1.
        Row(modifier = Modifier.wrapContentHeight().fillMaxWidth()
            .clickable(onClick =userAction(activity,1))
            .padding(horizontal = sideMargin, vertical = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start ) {
            Icon(painter = painterResource(R.drawable.id), contentDescription = null,
                modifier = Modifier.size(30.dp).padding(horizontal=5.dp), tint = iconTint)
            Spacer(modifier = Modifier.width(5.dp))
            Text(text= toLocalVariant("my_id"))
            // The weighted Spacer takes the free width, which pushes the id value and the arrow to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            val userId=UserSession.getUserId()
            // The fixed 150dp width with one line and an ellipsis keeps a long id from squeezing
            // the label; it is cut at the end instead.
            Text(text=userId,modifier=Modifier.width(150.dp),color= MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                overflow = TextOverflow.Ellipsis,    softWrap = false, // 必须禁止换行
                maxLines = 1,                        // 必须限制为 1 行
                textAlign = TextAlign.End) //right side
            horizontalSpacer(5.dp)
            arrowIcon()
        }
        lightHorizontalDivider(sideMargin)
        // Phone number row, only for password logins
        if(UserSession.loadLoginSource()==AuthRegion.Password) {
            // If there is no current user, or passwordPhone() returns null, the last phone saved
            // in LoginPreferences is shown and passed to the click handler.
            val passwordPhone=UserSession.currentUser?.passwordPhone()?:LoginPreferences.lastPasswordPhone
            Row(modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .clickable(onClick = phoneNumberClick(activity,passwordPhone))
                .padding(horizontal = sideMargin, vertical = horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start ) {
                Icon(painter = painterResource(R.drawable.phone_number), contentDescription = null,
                    modifier = Modifier.size(30.dp).padding(horizontal=6.dp), tint = iconTint)
                Spacer(modifier = Modifier.width(5.dp))
                Text(text=chineseText("登录手机号", "登錄手機號"))
                Spacer(modifier = Modifier.weight(1f))
                //right side
                Text(passwordPhone,modifier=Modifier.width(150.dp),color= MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                    overflow = TextOverflow.Ellipsis,    softWrap = false, // 必须禁止换行
                    maxLines = 1,                        // 必须限制为 1 行
                    textAlign = TextAlign.End)

                horizontalSpacer(5.dp)
                arrowIcon()

            }
            lightHorizontalDivider(sideMargin)
        }
        // This row has no clickable modifier, so editing starts only from the edit image at its
        // end.
        Row(modifier = Modifier.wrapContentHeight().fillMaxWidth()
            .padding(horizontal = sideMargin, vertical = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start ) {
            Icon(painter = painterResource(R.drawable.username), contentDescription = null,
                modifier = Modifier.size(30.dp).padding(horizontal=2.dp), tint = iconTint)

            Spacer(modifier = Modifier.width(5.dp))

            if(isEditing.value==true) {
                // Together with the Spacer above, this gives a 10dp gap before the field in edit
                // mode, against 5dp before the plain text.
                Spacer(modifier = Modifier.width(5.dp))
                // The onValueChange callback is wrapped in remember, so it is built once and
                // reused across recompositions. submitInput and applyInputChange are not
                // remembered, so they are built again on each recomposition.
                UnderlineTextField(
                    value=inputValue.value,
                    onValueChange=remember { updateInput(inputValue) },
                    keyboardOptions=KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    keyboardActions=KeyboardActions( onDone = submitInput(activity,inputValue)),
                    singleLine=true,
                    textStyle = LocalTextStyle.current.copy(fontSize = 16.sp),
                    modifier = Modifier.wrapContentHeight().background((Color.Transparent)).weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                textColorState(text = toLocalVariant("change"), activeColor =  MaterialTheme.colorScheme.primary, normalColor =  MaterialTheme.colorScheme.onSurfaceVariant,
                    onClick=applyInputChange(activity,inputValue))
                Spacer(modifier = Modifier.width(5.dp))
            }else{
                // The same inputValue state holds both the draft being edited and the name shown
                // when not editing.
                Text(text=inputValue.value)
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(5.dp))
            // The edit image gets two tints: the current content colour for the icon and the
            // theme's border colour for its overlay. Its click flips isEditing through the
            // remembered toggleEditing callback.
            ColoredImage(
                painter = painterResource(R.drawable.edit),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(horizontal=2.dp),
                colorFilter = ColorFilters.tint(LocalContentColor.current),
                overlayColorFilter = ColorFilters.tint(getImageBorder(MaterialTheme.colorScheme)),
                onClick =remember { toggleEditing(isEditing) }
            )
        }
        // Inside the full-height Column, this weighted Spacer takes all leftover height and pushes
        // the log-out box down. If the rows above grow taller than the screen, it shrinks to
        // nothing, because the Column does not scroll.
        Spacer(Modifier.weight(1f))
        // The border is drawn before clickable and padding, so the press ripple fills the bordered
        // area and the 10dp padding sits inside it; tapping calls userAction with 2.
        Column(    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().wrapContentHeight()
            .border(0.8.dp, getImageBorder(MaterialTheme.colorScheme), MaterialTheme.shapes.medium)
            .clickable(onClick =userAction(activity,2))
            .padding( vertical = 10.dp)
            ,horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Top) {
            Text(text= toLocalVariant("log_out"), color =Color.Red, fontSize = 20.sp, fontWeight = FontWeight.Medium, letterSpacing = 3.sp)
        }
        // Keeps a fixed 40dp gap between the log-out box and the bottom of the screen.
        Spacer(Modifier.height(40.dp))
    }

}
