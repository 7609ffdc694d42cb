/*
 * Abstracts checking network status and releasing the monitor; listeners receive status changes on
 * the main thread.
 */
package network

import androidx.annotation.MainThread

interface NetworkStatusMonitor {

  companion object {
    @JvmField
    val initialState: Int = 0
  }

  fun isOnline(): Boolean

  fun shutdown()

  interface ConnectivityListener {

    @MainThread
    fun onStatusChanged(isOnline: Boolean)
  }
}
