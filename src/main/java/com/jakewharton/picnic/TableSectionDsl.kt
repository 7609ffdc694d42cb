package com.jakewharton.picnic

import app.table.CellAdder
import app.table.CellBorderSetter

/**
 * Receiver scope that adds rows to a table section.
 */
interface TableSectionDsl {
  /**
   * Inserts a row with the cells defined in [init].
   */
  fun row(init: CellAdder.() -> Unit)

  /**
   * Cell styling for this table section.
   */
  fun cellStyle(init: CellBorderSetter.() -> Unit)

  /**
   * Inserts a row with the given [cells].
   *
   * Equivalent to `row { cell(...) }` for each of the [cells].
   */
  fun row(vararg cells: Any?): Unit = row {
    // Each value becomes its own cell, in argument order, with the no-op style. With zero
    // arguments, row still runs with an empty block.
    cells.forEach { cell(it, `RowDsl$cell$1`) }
  }
}
