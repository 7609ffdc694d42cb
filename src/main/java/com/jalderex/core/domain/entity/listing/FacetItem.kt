/*
 * A facet entry with an id, name and category, plus an integer count.
 */
package com.jalderex.core.domain.entity.listing

data class FacetItem(
    val id: String,
    val name: String,
    val category: String,
    val count: Int
)
