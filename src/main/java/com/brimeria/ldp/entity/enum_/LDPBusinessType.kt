/*
 * Each constant carries the exact text the API uses, which matches its name.
 */
package com.brimeria.ldp.entity.enum_

/**
 * The business type the listing detail page prices the listing for; value is the API's text.
 */
enum class LDPBusinessType(val value: String) {
    SALE(value = "SALE"),
    RENTAL(value = "RENTAL"),
    DEVELOPMENT(value = "DEVELOPMENT")
}
