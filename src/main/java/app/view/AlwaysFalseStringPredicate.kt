/*
 * String predicate that rejects every input, shared as one instance.
 */
package app.view

internal data object AlwaysFalseStringPredicate : (String)->Boolean{
    override fun invoke(value: String) = false
}
