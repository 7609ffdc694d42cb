/*
 * Collects optional cell style flags and turns them into a CellStyleModel, or null when nothing
 * was set. The four border properties hold no state of their own: each one reads and writes one
 * text flag, so setting a border also changes that flag.
 */
package com.jakewharton.picnic

import app.table.CellBorderSetter
import app.table.CellBorders
import app.table.CellStyleModel
import table.buildTable

class CellStyleDslImpl :
  CellBorderSetter {
  var underline: Boolean? = null
  var strikethrough: Boolean? = null
  var bold: Boolean? = null
  var italic: Boolean? = null
  override var borderLeft: Boolean?
    get() = bold
    set(value) { bold = value }

  override var borderRight: Boolean?
    get() = italic
    set(value) { italic = value }

  override var borderBottom: Boolean?
    get() = strikethrough
    set(value) { strikethrough = value }

  override var borderTop: Boolean?
    get() = underline
    set(value) { underline = value }

  fun createOrNull(): CellStyleModel? {
    // Only all four flags being null yields null; a flag set to false still produces a model.
    if (underline == null && strikethrough == null && bold == null && italic == null) return null

    return buildTable {
      paddingLeft = null
      paddingRight = null
      paddingTop = null
      paddingBottom = null
      underline = this@CellStyleDslImpl.underline
      strikethrough = this@CellStyleDslImpl.strikethrough
      bold = this@CellStyleDslImpl.bold
      italic = this@CellStyleDslImpl.italic
      textAlignment = null
    }
  }

  override fun setAllBorders(value: Boolean) {
    CellBorders.setAllBorders(
      cellStyle = this,
      value = value,
    )
  }
}
