/*
 * Orders elements by the first of their CellModel sortKeys; an element that is not a CellModel
 * throws ClassCastException.
 */
package app.table

import java.util.Comparator

internal class FirstFieldComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as CellModel).sortKeys.first, (o2 as CellModel).sortKeys.first)
    }
}
