/*
 * Covers the table text renderer. A cell's size includes its padding, and its text is placed by
 * alignment into a TextGrid, either directly or through an offset canvas. Merged styles take inner
 * values where they are set, and cell models are ordered by row, then column, using two stable
 * sorts.
 */
package app.table

import com.jakewharton.picnic.TextAlignment
import org.junit.Assert.assertEquals
import org.junit.Test

class TextCellRendererTest {

    /**
     * Sets one column of padding on each side, and only the alignment varies between calls.
     */
    private fun style(alignment: TextAlignment) = buildTable {
        paddingLeft = 1
        paddingRight = 1
        textAlignment = alignment
    }

    @Test
    fun rendersPaddedAlignedTextIntoTheGrid() {
        val cell = TableCell("ab\nc", columnSpan = 1, rowSpan = 1, style = null)

        val topLeft = TextCellRenderer(CellModel(0, 0, cell, style(TextAlignment.TopLeft)))
        // Width is the longest line "ab" plus both paddings, 2 + 1 + 1 = 4, and height is the two
        // lines of text.
        assertEquals(4, topLeft.width)
        assertEquals(2, topLeft.height)
        val grid = TextGrid(topLeft.width, topLeft.height)
        topLeft.render(grid)
        // Each line is padded out to the full width of 4, giving " ab " and " c  ".
        assertEquals(" ab \n c  ", grid.toString())

        val big = TextGrid(6, 4)
        val centered = TextCellRenderer(CellModel(0, 0, cell, style(TextAlignment.MiddleCenter)))
        centered.render(OffsetTextCanvas(big, columnOffset = 1, columns = 6, rowOffset = 1, rows = 4))
        assertEquals("      \n  ab  \n   c  \n      ", big.toString())
    }

    @Test
    fun stylesMergeAndCellsSortByRowThenColumn() {
        val outer = style(TextAlignment.TopLeft)
        val inner = buildTable { paddingLeft = 3; bold = true }
        // Inner values win where set (paddingLeft 3, bold), and the outer style fills the rest
        // (paddingRight 1, alignment).
        val merged = mergeTables(outer, inner)!!
        assertEquals(3, merged.paddingLeft)
        assertEquals(1, merged.paddingRight)
        assertEquals(true, merged.bold)
        assertEquals(TextAlignment.TopLeft, merged.textAlignment)
        // Merging with no inner style gives back a style equal to the outer one.
        assertEquals(outer, mergeTables(outer, null))

        val cell = TableCell("x", 1, 1, null)
        val cells = listOf(CellModel(1, 0, cell, null), CellModel(0, 1, cell, null), CellModel(0, 0, cell, null))
        // The list is first sorted by the second field, then stably by the first, so ties on the
        // first field keep the earlier order and the result comes out row by row.
        val sorted = cells.sortedWith(SecondFieldComparator()).sortedWith(FirstFieldComparator())
        assertEquals(listOf(0 to 0, 0 to 1, 1 to 0), sorted.map { it.sortKeys })
    }
}
