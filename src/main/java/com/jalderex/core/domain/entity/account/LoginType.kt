/*
 * Login methods, each carrying a string value equal to its own name.
 */
package com.jalderex.core.domain.entity.account

enum class LoginType(val value: String) {
    EMAIL("EMAIL"),
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    NONE("NONE");
}
