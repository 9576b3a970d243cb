/*
 * Returns the list's size when kind is 0 and the list itself otherwise.
 */
package app.ui.home

class ListSizeOrItems(private val items: List<Any?>, private val kind: Int) {
    operator fun invoke(): Any {
        return kind.let {
            if (it == 0) items.size else items
        }
    }
}
