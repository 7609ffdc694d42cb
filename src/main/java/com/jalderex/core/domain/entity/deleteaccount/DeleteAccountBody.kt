/*
 * Groups the non-null ip, origin and userAgent strings for a delete-account body.
 */
package com.jalderex.core.domain.entity.deleteaccount

data class DeleteAccountBody(val ip: String, val origin: String, val userAgent: String)
