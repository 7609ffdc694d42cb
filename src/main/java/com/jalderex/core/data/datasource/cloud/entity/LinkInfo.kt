/*
 * Pairs a name with an href string to describe a link.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class LinkInfo(
    val name: String,
    val href: String
)
