package app.provider

import br.com.jalrelix.imoveis.internal.CoroutineContextProvider

/**
 * Source of a CoroutineContextProvider; each implementation decides whether calls share one instance.
 */
interface ContextProvider {
    fun createContext(): CoroutineContextProvider
}
