/*
 * Tags each proposal event with one of two origin screens, LDP or FORM.
 */
package com.jalderex.proposal.model

/**
 * The screen a proposal event comes from.
 */
enum class PageSource {
    LDP,
    FORM,
}
