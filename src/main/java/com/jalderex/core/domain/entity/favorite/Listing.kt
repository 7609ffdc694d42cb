/*
 * Identifies a favorited listing by id and category; Java-serializable.
 */
package com.jalderex.core.domain.entity.favorite

import java.io.Serializable

data class Listing(val id: String, val category: String) : Serializable
