/*
 * Two objects only, so callers match them with is or ==; no data rides on either state.
 */
package consent

/**
 * Outcome of the privacy consent step: success lets the pending lead go, warning tells the user the
 * terms must be accepted first.
 */
sealed class LeadState {
    object LGPDLeadStateSuccess : LeadState()
    object LGPDLeadStateWarning : LeadState()
}
