/*
 * CPF is the only constant, and desformata keeps only the digits of any input.
 */
package formatting

import format.MaskFormat

enum class TextFormatter {
    CPF;

    // Drops the mask, e.g. 123.456.789-01 gives 12345678901.
    fun desformata(value: String): String = MaskFormat.Patterns.UNMASK.matcher(value).replaceAll("")
}
