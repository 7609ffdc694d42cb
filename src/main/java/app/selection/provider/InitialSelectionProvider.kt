/*
 * A single-method contract. Each implementation decides which InitialSelection it returns.
 */
package app.selection.provider

import app.selection.InitialSelection

/** Gives the selection a selector starts with. */
interface InitialSelectionProvider {
    fun resolveState(): InitialSelection
}
