/*
 * Runs pageSetup first, then stacks two authenticity tags at the top start of a full-size column
 * inset by 50dp on every side.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LanrotiaPageContent2() {
    pageSetup()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(50.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fake tag gets an explicit Modifier and 18.dp argument, while the doubt tag below
        // uses only its defaults.
        authenticityFakeTag(Modifier, 18.dp)
        authenticityDoubtTag()
    }
}
