package com.jakewharton.picnic

import app.table.CellStyleScope

/**
 * A single shared no-op style block, so no new lambda is allocated per cell.
 */
object `RowDsl$cell$1` : Function1<CellStyleScope, Unit> {
  override fun invoke(scope: CellStyleScope) {
    // Leaves the cell's settings unchanged.
  }
}
