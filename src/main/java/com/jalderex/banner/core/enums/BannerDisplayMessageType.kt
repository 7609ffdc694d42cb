/*
 * Lists the banner display message kinds with their string names, including an unsupported entry.
 */
package com.jalderex.banner.core.enums

internal enum class BannerDisplayMessageType(val display: String) {
    BANNER("banner"),
    MODAL("modal"),
    CARD("card"),
    IMAGE_ONLY("imageOnly"),
    UNSUPPORTED("unsupported");
}
