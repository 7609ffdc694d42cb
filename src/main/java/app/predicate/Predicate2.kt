/*
 * Generic single-method check that says whether a value matches.
 */
package app.predicate

interface Predicate2<T> {

    fun test(value: T): Boolean

}
