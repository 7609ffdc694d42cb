/*
 * Renders one table cell's text into a CellWriter area, placing it by the style's padding and its
 * nine-way alignment. Height and width report the space the text needs, padding included. Render
 * compares that space with the writer's size to set the row offset for vertical alignment, and
 * sets a column offset for each line separately for horizontal alignment. A missing style means no
 * padding and top-left alignment.
 */
package app.table

import com.jakewharton.crossword.visualWidth
import com.jakewharton.picnic.TextAlignment
import com.jakewharton.picnic.TextAlignment.BottomCenter
import com.jakewharton.picnic.TextAlignment.BottomLeft
import com.jakewharton.picnic.TextAlignment.BottomRight
import com.jakewharton.picnic.TextAlignment.MiddleCenter
import com.jakewharton.picnic.TextAlignment.MiddleLeft
import com.jakewharton.picnic.TextAlignment.MiddleRight
import com.jakewharton.picnic.TextAlignment.TopCenter
import com.jakewharton.picnic.TextAlignment.TopLeft
import com.jakewharton.picnic.TextAlignment.TopRight

internal class TextCellRenderer(private val cellModel: CellModel) : Renderable {
    private val paddingLeft = cellModel.style?.paddingLeft ?: 0
    private val paddingTop = cellModel.style?.paddingTop ?: 0

    // One row per line plus the vertical padding.
    override val height: Int
        get() = paddingTop + 1 +
                (cellModel.style?.paddingBottom ?: 0) + cellModel.cell.content.count { it == '\n' }

    override fun render(writer: CellWriter) {
        val height = height
        val alignment = cellModel.style?.textAlignment ?: TextAlignment.TopLeft
        // The vertical offset comes from the leftover rows. For writer height 7, content height 3
        // and top padding 1, middle gives 1 + (7 - 3) / 2 = 3 and bottom gives 1 + 7 - 3 = 5. The
        // division truncates, so an odd number of leftover rows puts the extra row below.
        val rowOffset = when (alignment) {
            TopLeft, TopCenter, TopRight -> paddingTop
            MiddleLeft, MiddleCenter, MiddleRight -> paddingTop + (writer.height - height) / 2
            BottomLeft, BottomCenter, BottomRight -> paddingTop + writer.height - height
        }
        // All lines share the row offset and stack downward one row each. The split matches the
        // newline count used by height.
        cellModel.cell.content
            .split('\n')
            .forEachIndexed { lineIndex, line ->
                val textWidth = line.visualWidth + paddingLeft + (cellModel.style?.paddingRight ?: 0)

                val columnOffset = when (alignment) {
                    TopLeft, MiddleLeft, BottomLeft -> paddingLeft
                    TopCenter, MiddleCenter, BottomCenter -> paddingLeft + (writer.width - textWidth) / 2
                    TopRight, MiddleRight, BottomRight -> paddingLeft + writer.width - textWidth
                }
                writer.writeText(row = rowOffset + lineIndex, column = columnOffset, string = line)
            }
    }

    // Widest line plus the horizontal padding.
     override val width: Int
         get() {
             // The maximum starts from the first line, which always exists because split returns
             // at least one element. Empty content therefore gives width 0 plus padding.
             var maxLineWidth =
                 cellModel.cell.content.split('\n').
                 first().
                 visualWidth
             cellModel.cell.content.split('\n').
             drop(1).
             forEach {
                 val width = it.visualWidth
                 if (maxLineWidth < width) {
                     maxLineWidth = width
                 }
             }
             return paddingLeft + (cellModel.style?.paddingRight ?: 0) + maxLineWidth
         }
}
