/*
 * Creates a new TextCellRenderer for each cell model passed in, as a single shared function
 * object.
 */
package com.jakewharton.picnic

import table.DispatcherFactory
import app.table.TextCellRenderer

object `TextRendering$renderText$1` : (DispatcherFactory.CellModel) -> TextCellRenderer {
  override fun invoke(cellModel: DispatcherFactory.CellModel) = TextCellRenderer(cellModel)
}
