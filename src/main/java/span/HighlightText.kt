package span

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * This text with its first occurrence of [part] (ignoring case) in bold; unchanged text when the
 * part does not occur.
 */
fun String.highlightText(part: String): CharSequence {
    // The empty check comes after indexOf, which finds "" at 0. For "Main Street" and "str",
    // characters 5 to 8 become bold.
    val start = indexOf(part, ignoreCase = true)
    if (part.isEmpty() || start < 0) return this
    return SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
