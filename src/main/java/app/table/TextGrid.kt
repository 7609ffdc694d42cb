/*
 * Keeps a grid of height rows, each width visual columns of spaces, that text is drawn into;
 * toString joins the rows with newlines.
 */
package app.table

import com.jakewharton.crossword.visualIndex
import com.jakewharton.crossword.visualWidth

class TextGrid(override val width: Int, override val height: Int) : CellWriter {

    private val rows = Array<StringBuilder>(height) {
        val builder = StringBuilder(width)
        repeat(width) {
            builder.append(' ')
        }
        builder
    }

    override fun writeText(row: Int, column: Int, string: String) {
        // Each newline-separated line goes on the next row, starting again at the same column.
        string.split('\n').forEachIndexed { i, line ->
            val builder = rows[i + row]
            // Overwrites only the span the line covers visually, so later columns stay in place.
            builder.replace(
                builder.visualIndex(column),
                builder.visualIndex(column + line.visualWidth),
                line
            )
        }
    }

    fun setChar(row: Int, column: Int, char: Char) {
        val builder = rows[row]
        builder.setCharAt(builder.visualIndex(column), char)
    }

    override fun toString(): String {
        // Row lengths plus height-1 newline separators; three rows of four give 14.
        val totalSize = rows.sumOf { it.length } + height - 1
        return with(StringBuilder(totalSize)) {
            rows.forEachIndexed { index, builder ->
                if (index > 0) {
                    append('\n')
                }
                append(builder)
            }
            toString()
        }
    }

}
