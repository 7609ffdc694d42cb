package app.table

/**
 * A cell placed at its row and column, with the style it is drawn with.
 */
internal class CellModel(
    val rowIndex: Int,
    val columnIndex: Int,
    val cell: TableCell,
    val style: CellStyleModel?,
) {
    /**
     * Row first, then column: the order in which cells are drawn.
     */
    val sortKeys: Pair<Int, Int>
        get() = rowIndex to columnIndex
}
