package currency

import java.text.NumberFormat
import java.util.Locale

/**
 * A price in reais without cents, e.g. 1500.75 gives "R$ 1.500".
 */
fun formatCurrency(value: Double): String {
    val formatter = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
    formatter.maximumFractionDigits = 0
    formatter.minimumFractionDigits = 0
    return formatter.format(value).replace("\u00a0", " ")
}
