/*
 * Names each business type with the exact string the search API expects, which is identical to its
 * constant name.
 */
package com.jalderex.filter.businesstype.domain

/**
 * The business a filter searches; value is the name the search API takes. The order is that of
 * the selector's tabs (sale, rental, development).
 */
enum class BusinessType(val value: String) {
    SALE("SALE"),
    RENTAL("RENTAL"),
    DEVELOPMENT("DEVELOPMENT")
}
