/*
 * Three email strings, each of which may independently be null.
 */
package com.jalderex.core.domain.entity.listing

data class Emails(
    val billing: String?,
    val primary: String?,
    val shipping: String?
)
