/*
 * Caches a FilterRuleResponse as the single entry of the Paper book "filterRules". Each write
 * replaces the prior entry, and after clearCache wipes the book, read falls back to its null
 * default.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import io.paperdb.Paper

class FilterRuleStore : Store<FilterRuleResponse> {
    override fun clearCache() {
        Paper.book(BOOK_FILTER_RULES).destroy()
    }

    override fun read(): FilterRuleResponse? = Paper.book(BOOK_FILTER_RULES).read(BOOK_FILTER_RULES_KEY, null)

    override fun write(response: FilterRuleResponse?) {
        // Skipping null keeps the last saved rules instead of erasing them.
        response?.let { Paper.book(BOOK_FILTER_RULES).write(BOOK_FILTER_RULES_KEY, it) }
    }

    companion object {
        const val BOOK_FILTER_RULES = "filterRules"
        const val BOOK_FILTER_RULES_KEY = "filterRulesKey"
    }
}
