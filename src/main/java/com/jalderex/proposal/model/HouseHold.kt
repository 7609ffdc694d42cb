/*
 * Lists household compositions, each carrying a Portuguese text in value.
 */
package com.jalderex.proposal.model

/**
 * Who the tenant would live with; the proposal sends the constant's name.
 */
enum class HouseHold(val value: String) {
    FAMILY("Família"),
    FRIENDS("Amigos"),
    ALONE("Sozinho(a)"),
}
