/*
 * Presents a sub-region of another CellWriter. Writes are shifted by the row and column offsets,
 * and the width and height shrink by the same amounts. For example, with column offset 2 and 10
 * columns, the width is 8 and column 0 lands on column 2.
 */
package app.table

internal class OffsetTextCanvas(
    private val delegate: CellWriter,
    private val columnOffset: Int,
    columns: Int,
    private val rowOffset: Int,
    rows: Int,
) : CellWriter {
    override val width: Int = columns - columnOffset
    override val height: Int = rows - rowOffset

    override fun writeText(
        row: Int,
        column: Int,
        string: String,
    ) {
        delegate.writeText(row = rowOffset + row, column = columnOffset + column, string = string)
    }
}
