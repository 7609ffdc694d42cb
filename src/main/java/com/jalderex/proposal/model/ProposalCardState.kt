/*
 * Four plain enum constants with no fields or behavior.
 */
package com.jalderex.proposal.model

enum class ProposalCardState {
    Loading,
    HasProposal,
    NoProposal,
    Error,
}
