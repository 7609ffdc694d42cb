/*
 * Pairs each listing type with its API string, which equals the constant name.
 */
package com.jalderex.filter.businesstype.domain

/** Listing types of the search API: used homes and new developments. */
enum class ListingType(val value: String) {
    USED("USED"),
    DEVELOPMENT("DEVELOPMENT")
}
