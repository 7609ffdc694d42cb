/*
 * Checks the 16-element field whose name reads "GF(0x13,16)": its exp table, that exp undoes log
 * for every nonzero element, and products with zero, one and other powers. For FIELD_285 it checks
 * one product and that every nonzero element times its log-derived inverse gives 1.
 */
package galois

import org.junit.Assert.assertEquals
import org.junit.Test

class GaloisFieldTest {

    @Test
    fun tablesOfGf16() {
        val field = GaloisField.FIELD_19

        // x^4 + x + 1: alpha^4 = alpha + 1
        assertEquals(listOf(1, 2, 4, 8, 3, 6, 12, 11, 5, 10, 7, 14, 15, 13, 9, 1), field.expTable.toList())
        for (a in 1 until field.size) {
            assertEquals(a, field.expTable[field.logTable[a]])
        }
        assertEquals("GF(0x13,16)", field.toString())
    }

    @Test
    fun multiply() {
        val gf16 = GaloisField.FIELD_19
        // alpha^10 * alpha^9 = alpha^19 = alpha^4
        assertEquals(3, gf16.multiply(7, 10))
        assertEquals(0, gf16.multiply(0, 9))
        assertEquals(0, gf16.multiply(9, 0))
        assertEquals(9, gf16.multiply(1, 9))

        val qr = GaloisField.FIELD_285
        assertEquals(29, qr.multiply(2, 128))
        for (a in 1 until qr.size) {
            // The inverse of alpha^k is alpha^(size-1-k). The modulo sends k = 0 (a = 1) to index
            // 0 instead of size - 1.
            assertEquals(1, qr.multiply(a, qr.expTable[(qr.size - 1 - qr.logTable[a]) % (qr.size - 1)]))
        }
    }
}
