package app.provider

import context.ProvidedContext

class DefaultContextProvider : ContextProvider {
    /**
     * Builds a new ProvidedContext on every call; nothing is cached.
     */
    override fun createContext(): ProvidedContext = ProvidedContext()
}
