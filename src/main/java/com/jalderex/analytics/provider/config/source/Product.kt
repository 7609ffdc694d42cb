/*
 * Declares three product values: VIVAREAL, ZAP and CANALPRO.
 */
package com.jalderex.analytics.provider.config.source

enum class Product {
    VIVAREAL, ZAP, CANALPRO
}
