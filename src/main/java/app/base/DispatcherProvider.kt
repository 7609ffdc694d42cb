/*
 * Supplies the Rx schedulers for I/O work and for the main thread.
 */
package app.base

import io.reactivex.Scheduler

interface DispatcherProvider {
    fun getIoDispatcher(): Scheduler
    fun getMainDispatcher(): Scheduler
}
