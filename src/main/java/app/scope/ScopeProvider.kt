/*
 * Lets implementers expose a Koin Scope for resolving their dependencies.
 */
package app.scope

import org.koin.core.scope.Scope

interface ScopeProvider {
    val scope: Scope
}
