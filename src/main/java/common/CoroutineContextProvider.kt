package common

import kotlin.coroutines.CoroutineContext

/**
 * Gives the context that the launcher's background work runs in.
 */
interface CoroutineContextProvider {
    fun invoke(): CoroutineContext
}
