/*
 * Formats a Number as decimal text after toInt, which drops any fraction.
 */
package app.ui.carousel

object IndexToString : (Any?) -> String {
    override fun invoke(value: Any?): String {
        return (value as Number).toInt().toString()
    }
}
