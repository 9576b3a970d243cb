package app.lanrotia.compose

import app.account.LanrotiaGroup
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaWork
import app.helpers.LocaleText
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

// Names the work introduction's files use.

/** A labelled row of the work introduction (ItemView), under the names its callers use. */
@androidx.compose.runtime.Composable
fun itemView(name: String, content: CharSequence, textSize: Long = 0L) = ItemView(name, content)

/** The "view" button (ViewButton); a null action does nothing. */
@androidx.compose.runtime.Composable
fun viewButton(onClick: (() -> Unit)?) = ViewButton(onClick ?: {})

// The work introduction's parts under the names its files use.
typealias WorkIntroAction = WorkIntroActionLambda
typealias WorkIntroBody = WorkIntroContent2
typealias ImageActivity = com.galterel.shufa.ui.lanrotia.WorkActivity
