/*
 * Collects a cell's border flags into a picnic CellStyle builder. Each side setter writes its flag
 * straight through, and setting all borders routes back through these same setters via
 * CellBorders.
 */
package app.table

import com.jakewharton.picnic.CellStyle

internal class CellStyleBuilder(
    val content: Any?,
) : CellStyleScope, CellBorderSetter {
    /**
     * RowDsl reads these border fields back after the caller's style block has run.
     */
    val styleImpl = CellStyle.Builder()

    override fun setBorderLeft(value: Boolean?) {
        styleImpl.borderLeft = value
    }

    override fun setBorderRight(value: Boolean?) {
        styleImpl.borderRight = value
    }

    override fun setAllBorders(value: Boolean) {
        CellBorders.setAllBorders(this, value)
    }

    override fun setBorderBottom(value: Boolean?) {
        styleImpl.borderBottom = value
    }

    override fun setBorderTop(value: Boolean?) {
        styleImpl.borderTop = value
    }
}
