/*
 * Adds a nullable Koin scope to KoinProvider's default koin access.
 */
package app.di

import org.koin.core.scope.Scope

interface ScopeProvider : KoinProvider {
    val scope: Scope?
}
