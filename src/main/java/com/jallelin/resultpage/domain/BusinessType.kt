/*
 * Business types of the result page, each with the Portuguese word its header uses. Adding a value
 * needs a branch in label, since the when has no else.
 */
package com.jallelin.resultpage.domain

enum class BusinessType {
    SALE,
    RENTAL,
    DEVELOPMENT;

    /**
     * The word the result header names this business type with ("para venda", "em lançamentos").
     */
    fun label(): String = when (this) {
        SALE -> "venda"
        RENTAL -> "aluguel"
        DEVELOPMENT -> "lançamentos"
    }
}
