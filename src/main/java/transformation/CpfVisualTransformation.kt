/*
 * Formats the field as it is drawn and keeps cursor positions in step between the raw digits and
 * the shown text.
 */
package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the CPF digits the field holds as 000.000.000-00; the text itself keeps the digits only.
 */
class CpfVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // toOriginal[i] is the digit index at output position i; toTransformed[d] the output
        // position of digit d.
        val toTransformed = IntArray(text.length + 1)
        val toOriginal = mutableListOf<Int>()
        text.text.forEachIndexed { i, c ->
            when (i) {
                // A separator maps back to the digit after it, so a cursor on the dot sits just
                // before that digit.
                3, 6 -> { out.append('.'); toOriginal += i }
                9 -> { out.append('-'); toOriginal += i }
            }
            // Digit 3 lands at position 4, right after the first dot.
            toTransformed[i] = out.length
            out.append(c)
            toOriginal += i
        }
        // The end offset needs its own entry. For 11 digits the output "123.456.789-01" has 14
        // characters, and offset 11 maps to 14.
        toTransformed[text.length] = out.length
        toOriginal += text.length
        return TransformedText(AnnotatedString(out.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = toTransformed[offset]
            override fun transformedToOriginal(offset: Int) = toOriginal[offset]
        })
    }
}
