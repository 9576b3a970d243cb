/*
 * Shows a 40 by 36 dp overflow icon that opens a dropdown menu when tapped. One remembered boolean
 * state controls both parts: the icon's click sets it to true, the menu's dismiss request sets it
 * to false, and the same state object is also passed to the menu content built by ComposeLambda.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.crop
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import app.theme.TextDefaults
import app.ui.compose.ComposeLambda
import com.wangxz.shufa.R

class AboutOverflowMenu(private val context: Context) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The MutableState object itself is remembered, so the open flag survives
            // recomposition; the var is never reassigned, only its value changes.
            var showDialog = remember { mutableStateOf(false) }
            Image(
                painterResource(id = R.drawable.overflow),
                null,
                Modifier
                    .width(40.dp)
                    .height(36.dp)
                    .clickableSimple(remember { { showDialog.value = true } } )
                    .padding(horizontal = 10.dp)
            )
            // expanded reads showDialog.value, so the menu opens and closes by recomposition
            // whenever that value changes.
            DropdownMenu(
                expanded = showDialog.value,
                onDismissRequest = remember { { showDialog.value = false } },
                modifier = Modifier
                    .crop(TextDefaults.SmallPadding)
                    .background(MaterialTheme.colorScheme.background),
                content = { ComposeLambda(4, context, showDialog).invoke(this) }
            )
        }
    }
}
