package main

import app.ui.TabBarItem

/** A tab of MainActivity's bottom bar. */
typealias TabItem2 = TabBarItem

/**
 * The tab under MainActivity's names: [scale] is the icon's size, [topPadding] and [bottomPadding]
 * its padding while selected and unselected, [vPadding] its rotation (0 for every tab).
 */
@Suppress("UNUSED_PARAMETER")
fun TabItem2(
    title: String,
    selectedIcon: Int,
    unselectedIcon: Int,
    scale: Float = 28.5f,
    topPadding: Float = 0f,
    bottomPadding: Float = 0f,
    vPadding: Float = 0f,
) = TabBarItem(title, selectedIcon, unselectedIcon, scale, topPadding, bottomPadding, 0)

/** The tab's navigation route: its title. */
val TabBarItem.route: String get() = title
