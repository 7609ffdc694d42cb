package app.table

import com.jakewharton.picnic.CellStyleDslImpl

internal class CellStyleBuilder(
    val content: Any?,
) : CellStyleScope, CellBorderSetter {
    val styleImpl = CellStyleDslImpl()

    override fun setBorderLeft(value: Boolean?) {
        styleImpl.c = value
    }

    override fun setBorderRight(value: Boolean?) {
        styleImpl.d = value
    }

    override fun setAllBorders(value: Boolean) {
        CellBorders.setAllBorders(this, value)
    }

    override fun setBorderBottom(value: Boolean?) {
        styleImpl.b = value
    }

    override fun setBorderTop(value: Boolean?) {
        styleImpl.a = value
    }
}
