/*
 * Declares a repository contract with one method that returns a CUID string.
 */
package com.jalderex.core.domain.repository

interface CommonRepository {
    fun getCUID(): String
}
