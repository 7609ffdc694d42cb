package app.table

import java.util.Objects

public class TableCell(
  /**
   * The text content of the cell. May contain newlines, in which case it will grow in height.
   */
  public val content: String,
  /**
   * The number of columns this cell should span.
   */
  public val columnSpan: Int,
  /**
   * The number of rows this cell should span.
   */
  public val rowSpan: Int,
  /**
   * The style to apply to this cell.
   */
  public val style: CellStyleModel?,
) {
  override fun equals(other: Any?): Boolean =
    other is TableCell &&
      content == other.content &&
      columnSpan == other.columnSpan &&
      rowSpan == other.rowSpan &&
      style == other.style

  override fun hashCode(): Int = Objects.hash(content, columnSpan, rowSpan, style)

  override fun toString(): String =
    "Cell(content=$content, columnSpan=$columnSpan, rowSpan=$rowSpan, style=$style)"

  /**
   * Mutable builder for a [TableCell].
   */
 public  class CellBuilder(private val content: Any?) {
    /**
     * If greater than 1, indicates that the cell should span multiple columns.
     */
    public var columnSpan: Int = 1

    /**
     * If greater than 1, indicates that the cell should span multiple rows.
     */
    public var rowSpan: Int = 1

    /**
     * The style to use when rendering this cell.
     */
    public var style: CellStyleModel? = null
  }
}
