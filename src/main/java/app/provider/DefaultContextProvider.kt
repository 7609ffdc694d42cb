package app.provider

import br.com.jalrelix.imoveis.internal.CoroutineContextProvider

class DefaultContextProvider : ContextProvider {
    /**
     * Builds a new CoroutineContextProvider on every call; nothing is cached.
     */
    override fun createContext(): CoroutineContextProvider = CoroutineContextProvider()
}
