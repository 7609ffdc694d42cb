/*
 * Pairs RxJava's IO pool, for running work, with the Android main thread, for delivering results.
 */
package utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the old scheduler's requests run and report on.
 */
object ScheduleDispatchers {
    /**
     * These are getters, so each read asks RxJava again instead of caching a scheduler.
     */
    val background: Scheduler get() = Schedulers.io()
    val main: Scheduler get() = AndroidSchedulers.mainThread()
}
