/*
 * Tracks whether any network with internet capability is present, using Android's
 * ConnectivityManager. Construction registers a callback for internet-capable networks. Each
 * available or lost event recomputes the overall status and posts it to the listener on the main
 * thread. isOnline queries the current networks directly, and shutdown unregisters the callback.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

@RequiresApi(VERSION_CODES.LOLLIPOP)
class ConnectivityNetworkMonitor(
  private val connectivityManager: ConnectivityManager,
  private val listener: NetworkStatusMonitor.ConnectivityListener
) : NetworkStatusMonitor {

  private val mainHandler = Handler(Looper.getMainLooper())

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
      notifyListener(this@ConnectivityNetworkMonitor, network, true)
    }

    override fun onLost(network: Network) {
      notifyListener(this@ConnectivityNetworkMonitor, network, false)
    }
  }

  init {
    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()
    // The callback is live from construction until shutdown, so status changes reach the listener
    // without any isOnline call.
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
  }

  override fun isOnline(): Boolean {
    return connectivityManager.allNetworks.any { hasInternetCapability(it) }
  }

  private fun hasInternetCapability(network: Network): Boolean {
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
    // A network with no capabilities available (null) counts as offline.
    return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
  }

  override fun shutdown() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  companion object {

    // The network that triggered the callback counts with its reported state; the others are queried.
    private fun notifyListener(monitor: ConnectivityNetworkMonitor, network: Network, isOnline: Boolean) {

      // For example, if Wi-Fi is lost while mobile data still has internet, Wi-Fi counts as false
      // and mobile as true, so the listener receives true.
      val isOnlineStatus = monitor.connectivityManager.allNetworks.any { candidate ->
        if (candidate == network) {
          isOnline
        } else {
          monitor.hasInternetCapability(candidate)
        }
      }
      monitor.mainHandler.post { monitor.listener.onStatusChanged(isOnlineStatus) }
    }
  }
}
