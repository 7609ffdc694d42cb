/*
 * Keeps the Koin scopes for one Koin instance: construction builds a root scope and records its
 * qualifier and id, so neither collection starts empty.
 */
package app.di.scope

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val koin: Koin) {

    private val rootScope: Scope
    private val scopeIds = hashSetOf<Qualifier>()
    /**
     * Keyed by scope id; the root is stored under "_".
     */
    private val scopes: MutableMap<String, Scope> = ConcurrentHashMap()

    init {
        rootScope = Scope(rootQualifier, "_", true, koin)
        scopeIds += rootScope.scopeQualifier
        scopes[rootScope.id] = rootScope
    }

    companion object {
        val rootQualifier = StringQualifier("_")
    }

}
