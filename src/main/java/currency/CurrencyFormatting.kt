package currency

import app.json.CollectionUtils

/**
 * A price in reais without cents, e.g. 1500.75 gives "R$ 1.500".
 */
fun formatCurrency(value: Double): String = with(CollectionUtils) { value.formatAsCurrency(hideCents = true) }
