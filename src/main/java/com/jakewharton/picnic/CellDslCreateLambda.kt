/*
 * Fills a cell builder with a one-row, one-column span and the style from the captured style
 * builder, which may be null.
 */
package com.jakewharton.picnic

import app.table.CellStyleBuilder
import app.table.TableCell

class `CellDslImpl$create$1`(
  private val styleBuilder: CellStyleBuilder,
) : Function1<TableCell.CellBuilder, Unit> {
  override fun invoke(builder: TableCell.CellBuilder) {
    builder.columnSpan = 1
    builder.rowSpan = 1
    builder.style = styleBuilder.styleImpl.createOrNull()
  }
}
