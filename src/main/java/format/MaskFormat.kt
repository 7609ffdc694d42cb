/*
 * Holds one compiled non-digit pattern that callers share, such as TextFormatter.
 */
package format

import java.util.regex.Pattern

object MaskFormat {
    object Patterns {
        // Everything that is not a digit, so replacing it with "" unmasks the text.
        @JvmField
        val UNMASK: Pattern = Pattern.compile("\\D")
    }
}
