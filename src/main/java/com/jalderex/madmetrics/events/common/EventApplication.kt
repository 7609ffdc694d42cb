/*
 * Enumerates three applications; each constant overrides the abstract applicationName with a
 * string equal to its own constant name.
 */
package com.jalderex.madmetrics.events.common

enum class EventApplication {
    ZAP {
        override val applicationName = "ZAP"
    },
    VIVAREAL {
        override val applicationName = "VIVAREAL"
    },
    CANALPRO {
        override val applicationName = "CANALPRO"
    };

    abstract val applicationName: String
}
