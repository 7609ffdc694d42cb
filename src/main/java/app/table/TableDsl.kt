/*
 * Builds immutable cell style models from a builder block and merges two of them field by field.
 * Wherever the inner style sets a value, that value wins.
 */
package app.table

fun buildTable(
    init: CellStyleModel.Builder.() -> Unit,
): CellStyleModel {
    val builder = CellStyleModel.Builder()
    builder.init()
    // Copies every builder field into the model, so any field the block leaves alone keeps the
    // value the builder started with.
    return with(builder) {
        CellStyleModel(
            paddingLeft = paddingLeft,
            paddingRight = paddingRight,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            underline = underline,
            strikethrough = strikethrough,
            bold = bold,
            italic = italic,
            textAlignment = textAlignment,
        )
    }
}

internal fun mergeTables(
    outer: CellStyleModel?,
    inner: CellStyleModel?,
): CellStyleModel? {
    // When one side is null the other is returned unchanged, with no new object built; when both
    // are null the result is null.
    return when {
        outer == null -> inner
        inner == null -> outer
        else -> buildTable(mergeDsl(outer, inner))
    }
}

/**
 * A field falls back to outer only when inner's value is null. For example, inner bold=null with
 * outer bold=true gives true, while inner bold=false overrides outer true.
 */
private fun mergeDsl(
    outer: CellStyleModel,
    inner: CellStyleModel,
): CellStyleModel.Builder.() -> Unit = {
    paddingLeft = inner.paddingLeft ?: outer.paddingLeft
    paddingRight = inner.paddingRight ?: outer.paddingRight
    paddingTop = inner.paddingTop ?: outer.paddingTop
    paddingBottom = inner.paddingBottom ?: outer.paddingBottom
    strikethrough = inner.strikethrough ?: outer.strikethrough
    underline = inner.underline ?: outer.underline
    bold = inner.bold ?: outer.bold
    italic = inner.italic ?: outer.italic
    textAlignment = inner.textAlignment ?: outer.textAlignment
}
