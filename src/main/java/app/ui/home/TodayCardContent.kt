/*
 * Draws a titled card as a full-width column on the surface colour. The title is shown in 14 sp
 * text using colour token 06. The caller's content lambda follows the title inside the same
 * column.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

class TodayCardContent(private val title: String, private val content: (@Composable ColumnScope.() -> Unit)) {

@Composable
operator fun invoke(scope: ColumnScope) {
     // Background is applied before the paddings, so the surface colour also fills the 10 dp side
     // margins, the 6 dp top margin and the 10 dp bottom margin.
     val modifier = Modifier.background(color = MaterialTheme.colorScheme.surface)
         .padding(horizontal = 10.dp)
         .padding(top = 6.dp, bottom = 10.dp)
         .fillMaxWidth()
     // The content lambda runs with this column as its receiver, so its children are laid out
     // beneath the title and can use ColumnScope modifiers.
     Column(
         modifier = modifier,
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start,
         content={
             Text(
                 text = title,
                 color = ThemeColors.getColorToken06(),
                 fontSize = 14.sp
             )
             content.invoke(this)
         })
 }
}
