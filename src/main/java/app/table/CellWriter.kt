package app.table

/**
 * Target for text drawn at cell coordinates, with row 0 and column 0 at the top-left.
 */
interface CellWriter {

    val width: Int
    val height: Int

    /**
     * Draws the given [string] at row [row] and at column [column]. Where top-left
     * is the beginning. Newline characters act like carriage returns <cr>, meaning
     * we return to the initial column and write on the next text row.
     */
    fun writeText(row: Int, column: Int, string: String)

}
