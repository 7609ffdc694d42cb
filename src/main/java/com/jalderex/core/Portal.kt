/*
 * Enumerates the supported portals, each with a value, alias, source name and domain string.
 */
package com.jalderex.core

public enum class Portal(
    public val value: String,
    public val alias: String,
    public val source: String,
    public val xDomain: String
) {
    VIVA_REAL("mobile", "VR_BR", "vivareal", "www.portal-one.example"),
    ZAP("mobile-zap", "ZAP_BR", "zap", "www.portal-two.example")
}
