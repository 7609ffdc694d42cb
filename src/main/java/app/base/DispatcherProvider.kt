package app.base

import um.s_2

/**
 * Callers ask for a dispatcher by role, not a concrete instance.
 */
interface DispatcherProvider {
    fun getIoDispatcher(): s_2
    fun getMainDispatcher(): s_2
}
