/*
 * Pairs a category type with its subtype, both as plain strings.
 */
package com.jalderex.core.domain.entity.filters

data class Category(
    val subType: String,
    val type: String
)
