/*
 * Fills a CellStyleModel builder by merging two models field by field: each non-null value in
 * overrides wins, otherwise the value from thisPlus is kept.
 */
package com.jakewharton.picnic

import app.table.CellStyleModel

class `ModelKt$plus$1`(
  private val thisPlus: CellStyleModel,
  private val overrides: CellStyleModel,
) : Function1<CellStyleModel.Builder, Unit> {
  override fun invoke(builder: CellStyleModel.Builder) {
    // For example, overrides bold null with thisPlus bold true gives true, but overrides bold
    // false gives false, since only null falls through.
    builder.paddingLeft = overrides.paddingLeft ?: thisPlus.paddingLeft
    builder.paddingRight = overrides.paddingRight ?: thisPlus.paddingRight
    builder.paddingTop = overrides.paddingTop ?: thisPlus.paddingTop
    builder.paddingBottom = overrides.paddingBottom ?: thisPlus.paddingBottom
    builder.underline = overrides.underline ?: thisPlus.underline
    builder.strikethrough = overrides.strikethrough ?: thisPlus.strikethrough
    builder.bold = overrides.bold ?: thisPlus.bold
    builder.italic = overrides.italic ?: thisPlus.italic
    builder.textAlignment = overrides.textAlignment ?: thisPlus.textAlignment
  }
}
