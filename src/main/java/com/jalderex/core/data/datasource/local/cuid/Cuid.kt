/*
 * Builds a unique id string from the clock, a shared counter, a device fingerprint and random
 * numbers. The counter lives in the companion object, so every Cuid instance draws from the same
 * sequence, and nextCount is synchronized so concurrent calls never get the same count. Every part
 * except the leading letter and the timestamp is cut or padded to four base-36 characters.
 */
package com.jalderex.core.data.datasource.local.cuid

import java.security.SecureRandom

/**
 * Collision-resistant id: "c", the time, a counter, a fingerprint of this device's Android id and
 * random blocks, each in base 36.
 */
class Cuid(private val androidIdProvider: AndroidIdProvider) {

    fun createCuid(): String =
        "c" +
            java.lang.Long.toString(System.currentTimeMillis(), BASE) +
            pad(java.lang.Long.toString(nextCount(), BASE)) +
            fingerprint() +
            randomBlock() +
            randomBlock()

    private fun fingerprint(): String {
        val id = androidIdProvider.androidId.orEmpty()
        // The character codes are summed onto the length plus 36: id "ab" gives 2 + 36 + 97 + 98 =
        // 233, which is "6h" in base 36 and is padded to "006h".
        val hash = id.fold(id.length + BASE) { acc, c -> acc + c.code }
        return pad(Integer.toString(hash, BASE))
    }

    /**
     * nextInt yields 0 to 1679615, which always fits in four base-36 digits, so padding only ever
     * adds leading zeros.
     */
    private fun randomBlock(): String =
        pad(Integer.toString(random.nextInt(DISCRETE_VALUES), BASE))

    private fun pad(value: String): String =
        value.takeLast(BLOCK_SIZE).padStart(BLOCK_SIZE, '0')

    private companion object {
        const val BASE = 36
        const val BLOCK_SIZE = 4
        const val DISCRETE_VALUES = 1679616 // 36^4
        val random = SecureRandom()
        var counter = 0L

        @Synchronized
        fun nextCount(): Long {
            // The count runs 1, 2 and so on up to 1679616, then wraps to 0. That top value is
            // "10000" in base 36, which pad cuts to "0000".
            counter = if (counter < DISCRETE_VALUES) counter + 1 else 0
            return counter
        }
    }
}
