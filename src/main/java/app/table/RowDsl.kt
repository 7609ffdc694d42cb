package app.table

import com.jakewharton.picnic.CellStyle

/**
 * DSL for building a [TableRow].
 */
public class RowDsl internal constructor() : CellAdder {
    private val rowBuilder = TableRow.RowBuilder()
    private val defaultStyle = CellStyle.Builder()

    /**
     * Adds a cell to the row.
     *
     * @param content The content of the cell. If this is not a string, it will be converted to
     *     a string using [Any.toString]; null becomes an empty string.
     * @param style Configures the style of this cell.
     */
    public override fun addCell( content: Any?,  style: CellStyleScope.() -> Unit) {
        val styleBuilder = CellStyleBuilder(content = content)
        style(styleBuilder)

        val contentString = content?.toString().orEmpty()
        // Carries the flags set through the style scope over to the cell.
        val cellBuilder = TableCell.CellBuilder(contentString)
            .apply {
                this.style = buildTable {
                    underline = styleBuilder.styleImpl.borderTop
                    strikethrough = styleBuilder.styleImpl.borderBottom
                    bold = styleBuilder.styleImpl.borderLeft
                    italic = styleBuilder.styleImpl.borderRight
                }
            }

        val cell = TableCell(
            contentString,
            columnSpan = cellBuilder.columnSpan,
            rowSpan = cellBuilder.rowSpan,
            style = cellBuilder.style
        )

        this.rowBuilder.cells.add(cell)
    }
}
