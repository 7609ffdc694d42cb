/*
 * Anything with a fixed width and height that draws itself through a CellWriter.
 */
package app.table

interface Renderable {
    val width: Int
    val height: Int
    fun render(writer: CellWriter)
}
