package app.table

/**
 * A type that allows setting borders on a cell.
 */
public interface CellBorderSetter {
    public fun setBorderLeft(value: Boolean?)
    public fun setBorderRight(value: Boolean?)
    public fun setAllBorders(value: Boolean)
    public fun setBorderBottom(value: Boolean?)
    public fun setBorderTop(value: Boolean?)
}
