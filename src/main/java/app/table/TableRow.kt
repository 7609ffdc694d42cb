/*
 * An immutable row of cells with an optional row-level cell style, compared and hashed by value.
 * Cell order matters in equality. The nested builder holds a mutable cell list and a style.
 */
package app.table

import java.util.Objects

public class TableRow(
    public val cells: List<TableCell>,
    public val cellStyle: CellStyleModel?,
) {
    override fun equals(other: Any?): Boolean =
        other is TableRow && cells == other.cells && cellStyle == other.cellStyle

    override fun hashCode(): Int = Objects.hash(cells, cellStyle)

    override fun toString(): String = "Row(cells=$cells, cellStyle=$cellStyle)"

    /**
     * Builder for [TableRow].
     */
    public class RowBuilder {
        public val cells: MutableList<TableCell> = mutableListOf()
        public var cellStyle: CellStyleModel? = null
    }
}
