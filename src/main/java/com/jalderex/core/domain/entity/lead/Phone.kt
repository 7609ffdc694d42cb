/*
 * Phone number held as two Long values, so any leading zeros are lost.
 */
package com.jalderex.core.domain.entity.lead

data class Phone(
    val ddd: Long,
    val number: Long
)
