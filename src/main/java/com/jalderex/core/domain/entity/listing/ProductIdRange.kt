/*
 * Holds an Int range as its first and last values, both required.
 */
package com.jalderex.core.domain.entity.listing

data class ProductIdRange(
    val first: Int,
    val last: Int
)
