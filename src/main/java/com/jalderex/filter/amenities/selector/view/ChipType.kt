/*
 * Tags chip kinds. HIDDEN is the only kind declared.
 */
package com.jalderex.filter.amenities.selector.view

/** Tag of the "+N" chip that stands for the selected amenities not shown. */
enum class ChipType {
    HIDDEN
}
