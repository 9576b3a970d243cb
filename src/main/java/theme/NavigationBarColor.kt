package theme

import app.theme.ThemeColors

/** The colour of the system navigation bar under the single screen: its bottom bar's. */
fun navigationBarColor() = ThemeColors.getColorToken10()
