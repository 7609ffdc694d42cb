package app.provider

import context.ProvidedContext

/**
 * Source of a ProvidedContext; each implementation decides whether calls share one instance.
 */
interface ContextProvider {
    fun createContext(): ProvidedContext
}
