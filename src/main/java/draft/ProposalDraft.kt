package draft

/**
 * A rental proposal being written, held by SessionState for the current process.
 */
class ProposalDraft
