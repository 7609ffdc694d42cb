/*
 * Enumerates the two business types, sale and rental, used internally.
 */
package br.com.jalrelix.imoveis.onboardinglib.enum_

internal enum class BusinessType {
    SALE,
    RENTAL
}
