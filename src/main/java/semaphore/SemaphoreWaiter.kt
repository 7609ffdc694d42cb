/*
 * Declares a waiter that suspends and resumes through tryResume, then completeResume.
 */
package semaphore

internal interface SemaphoreWaiter {
    suspend fun await(value: Any?)

    fun tryResume(value: Any): Boolean

    fun completeResume(token: Any)
}
