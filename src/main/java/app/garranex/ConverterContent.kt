/*
 * Renders the view model's inputText as a single block of text, coloured with
 * AppTheme.getSecondBrand for the current Material colour scheme.
 */
package app.garranex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.galterel.shufa.ui.tool.JfConvertViewModel

@Composable
fun ConverterContent(viewModel: JfConvertViewModel) {
    // The remembered scroll state lets long text scroll instead of being clipped, and it keeps the
    // offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Against the 18.sp font, a 25.sp line height leaves 7.sp of extra space per line, and the
        // 3.sp letter spacing spreads out the characters.
        Text(
            text = viewModel.inputText.value,
            color = AppTheme.getSecondBrand(MaterialTheme.colorScheme),
            fontSize = 18.sp,
            letterSpacing = 3.sp,
            lineHeight = 25.sp
        )
    }
}
