/*
 * Supplies the device's Android id, from which Cuid builds its fingerprint.
 */
package com.jalderex.core.data.datasource.local.cuid

interface AndroidIdProvider {
    val androidId: String
}
