/*
 * Holders call it as provider(), and an implementation may return a different context on each
 * call.
 */
package common

import kotlin.coroutines.CoroutineContext

/**
 * Gives the coroutine context that background work of its holder runs on.
 */
interface CoroutineContextProvider {
    operator fun invoke(): CoroutineContext
}
