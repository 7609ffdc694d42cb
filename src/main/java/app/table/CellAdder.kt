package app.table

/**
 * A type that allows adding cells to a row.
 */
public interface CellAdder {
    public fun addCell(content: Any?, style: CellStyleScope.() -> Unit)
}
