package app.util

/** The VIP expiry as the VIP card shows it: its date, without a time of day. */
object DateFormatter {
    fun format(date: String) = date.substringBefore('T').substringBefore(' ')
}
