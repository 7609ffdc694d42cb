/*
 * Checks CpfValidator on formatted and bare CPF numbers, wrong check digits, a repeated digit and
 * wrong lengths. Then it checks PatternValidator on phone numbers and NotBlankValidator on empty
 * and space-only input.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    @Test
    fun cpfValidator() {
        val cpf = CpfValidator("invalid CPF")

        assertTrue(cpf.validate("52998224725"))
        assertTrue(cpf.validate("529.982.247-25"))
        // First check digit remainder 10 becomes 0
        assertTrue(cpf.validate("100.000.001-08"))
        // Each of these two changes one check digit, first the second one and then the first.
        assertFalse(cpf.validate("529.982.247-24"))
        assertFalse(cpf.validate("529.982.247-35"))
        // A number made of one repeated digit is rejected even though its check digits work out.
        assertFalse(cpf.validate("111.111.111-11"))
        assertFalse(cpf.validate("5299822472"))
        assertFalse(cpf.validate(""))
        assertEquals("invalid CPF", cpf.getErrorMessage())
    }

    @Test
    fun patternAndNotBlankValidators() {
        val phone = PatternValidator("invalid phone")
        assertTrue(phone.validate("11987654321"))
        assertTrue(phone.validate("1132345678"))
        assertFalse(phone.validate("11187654321"))
        assertFalse(phone.validate("(11) 98765-4321"))
        assertFalse(phone.validate("119876543210"))

        val notBlank = NotBlankValidator("required")
        assertFalse(notBlank.validate(""))
        // A single space passes, so whitespace alone counts as not blank here.
        assertTrue(notBlank.validate(" "))
    }
}
