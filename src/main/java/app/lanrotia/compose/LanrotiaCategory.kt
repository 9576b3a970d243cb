package app.lanrotia.compose

/** The two shelves of the works tab: calligraphy works and rubbings. */
enum class LanrotiaCategory { Shufa, Shudu }
