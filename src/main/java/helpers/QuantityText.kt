package helpers

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * "N selected" from the plural, or the separate text for none.
 */
fun Context.quantityText(count: Int, @PluralsRes plural: Int, @StringRes none: Int): String =
    if (count == 0) getString(none) else resources.getQuantityString(plural, count, count)
