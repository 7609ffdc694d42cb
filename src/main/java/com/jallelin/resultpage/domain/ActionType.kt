/*
 * Records which way a same-property group's toggle went; there is no third state.
 */
package com.jallelin.resultpage.domain

/**
 * Whether a same-property group was opened or closed.
 */
enum class ActionType {
    OPEN,
    CLOSE
}
