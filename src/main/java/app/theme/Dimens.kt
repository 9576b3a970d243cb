package app.theme

/** Sizes the menus of the work screens share. */
object Dimens {
    /** What a dropdown menu's crop cuts off its top and bottom. */
    val menuCorner = TextDefaults.spacingSmall
}
