/*
 * A NetworkStatusMonitor that always reports online and has nothing to release on shutdown.
 */
package network

object AlwaysOnlineMonitor : NetworkStatusMonitor {

  override fun isOnline() =
    true

  override fun shutdown() {
  }
}
