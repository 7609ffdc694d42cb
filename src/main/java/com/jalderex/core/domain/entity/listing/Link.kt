/*
 * Holds a hyperlink as three required strings: href, name and rel.
 */
package com.jalderex.core.domain.entity.listing

data class Link(
    val href: String,
    val name: String,
    val rel: String
)
