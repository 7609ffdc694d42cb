/*
 * Declares a semaphore with a suspending acquire and a plain release.
 */
package semaphore

internal interface Semaphore {

    suspend fun acquire()

    fun release()
}
