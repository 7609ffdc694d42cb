/*
 * Holds a table cell's optional style as an immutable value, with hand-written equals, hashCode
 * and toString over all nine fields. It also has a mutable Builder whose properties start unset.
 * Equality covers every field, so two styles with the same values act as one key in maps and sets.
 */
package app.table

import com.jakewharton.picnic.TextAlignment
import java.util.Objects

/**
 * Style of a cell; a null field is unset and falls back to the other style when styles merge.
 */
public class CellStyleModel(
    public val paddingLeft: Int?,
    public val paddingRight: Int?,
    public val paddingTop: Int?,
    public val paddingBottom: Int?,
    public val underline: Boolean?,
    public val strikethrough: Boolean?,
    public val bold: Boolean?,
    public val italic: Boolean?,
    public val textAlignment: TextAlignment?,
) {
    /**
     * Nulls compare equal to nulls, so two fully unset styles are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is CellStyleModel &&
            paddingLeft == other.paddingLeft &&
            paddingRight == other.paddingRight &&
            paddingTop == other.paddingTop &&
            paddingBottom == other.paddingBottom &&
            underline == other.underline &&
            strikethrough == other.strikethrough &&
            bold == other.bold &&
            italic == other.italic &&
            textAlignment == other.textAlignment

    /**
     * Uses the same nine fields as equals, so equal styles hash alike. Objects.hash counts a null
     * field as 0.
     */
    override fun hashCode(): Int = Objects.hash(
        paddingLeft, paddingRight, paddingTop, paddingBottom,
        underline, strikethrough, bold, italic, textAlignment,
    )

    /**
     * The text starts with "CellStyle", not the class name.
     */
    override fun toString(): String =
        "CellStyle(paddingLeft=$paddingLeft, paddingRight=$paddingRight, paddingTop=$paddingTop, " +
            "paddingBottom=$paddingBottom, underline=$underline, strikethrough=$strikethrough, " +
            "bold=$bold, italic=$italic, textAlignment=$textAlignment)"

    /**
     * Mutable builder for a [CellStyleModel], read by buildTable.
     */
    public class Builder {
        /**
         * Every property starts null, so an untouched Builder stands for a style with nothing set.
         */
        public var paddingLeft: Int? = null
        public var paddingRight: Int? = null
        public var paddingTop: Int? = null
        public var paddingBottom: Int? = null
        public var underline: Boolean? = null
        public var strikethrough: Boolean? = null
        public var bold: Boolean? = null
        public var italic: Boolean? = null
        public var textAlignment: TextAlignment? = null
    }
}
