/*
 * Applies one border value to all four sides through any border setter, top side first.
 */
package app.table

internal object CellBorders {
    fun setAllBorders(
        setter: CellBorderSetter,
        value: Boolean,
    ) {
        setter.setBorderTop(value)
        setter.setBorderBottom(value)
        setter.setBorderLeft(value)
        setter.setBorderRight(value)
    }
}
