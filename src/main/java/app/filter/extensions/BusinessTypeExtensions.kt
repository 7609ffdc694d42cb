package app.filter.extensions

import com.jalderex.filter.businesstype.domain.BusinessType

/**
 * The saved business name as a BusinessType; a missing or unknown name is a sale.
 */
fun String?.toBusinessType(): BusinessType =
    BusinessType.values().firstOrNull { it.value == this } ?: BusinessType.SALE
