/*
 * Lets an implementer set up a supplied Koin scope through a single callback.
 */
package di

import org.koin.core.scope.Scope

interface ScopeConfigurer {
    fun configure(scope: Scope)
}
