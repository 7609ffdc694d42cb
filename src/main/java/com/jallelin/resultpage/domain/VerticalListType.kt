/*
 * Only two kinds of vertical list exist; this type tells which one a list is.
 */
package com.jallelin.resultpage.domain

/**
 * DEFAULT is the result page's list; EXPANDED is the list of a same-property group.
 */
enum class VerticalListType {
    DEFAULT,
    EXPANDED
}
