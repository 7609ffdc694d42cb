/*
 * Contract for resolving an authentication result from a session context, run as a suspending
 * call.
 */
package app.account2

import app.lifecycle.AuthResult2
import app.lifecycle.SessionState

internal interface ActionHandler {
    suspend fun resolve(contextProvider: ContextProvider): AuthResult2

    interface ContextProvider {
        val context: SessionState
    }
}
