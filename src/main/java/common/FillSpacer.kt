package common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** 占满一行余下的宽度 */
@Composable
fun RowScope.FillSpacer() = Spacer(Modifier.weight(1f))
