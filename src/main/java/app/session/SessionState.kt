/*
 * One shared object, so every caller reads and writes the same session values.
 */
package app.session

import draft.ProposalDraft

object SessionState {
    var isLoggedIn: Boolean = false
    var draft: ProposalDraft? = null
    var authToken: String? = null
}
