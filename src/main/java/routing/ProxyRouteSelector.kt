package routing

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayList
import java.util.NoSuchElementException

/**
 * Selects routes to connect to an origin server. This may involve multiple proxies and multiple IP
 * addresses.
 */
class ProxyRouteSelector(
  private val address: Address,
  private val routeDatabase: RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener,
) {
  /* State for negotiating the next proxy to use. */
  private var proxies = emptyList<Proxy>()
  private var nextProxyIndex: Int = 0

  /* State for negotiating the next socket address to use. */
  var socketAddresses: List<InetSocketAddress> = emptyList()

  private val failedRoutes: List<Route> = ArrayList()

  init {
    val url = address.url
    val proxy = address.proxy

    // An explicit proxy on the address is the only one tried. Otherwise the selector's list for
    // the URL is used, and a missing selector or a null result throws.
    val resetNextProxy = {
      // If the user specifies a proxy, try that and only that.
      if (proxy != null) {
        listOf(proxy)
      } else {
        address.proxySelector!!.select(url.toUri())!!
      }
    }
    proxies = resetNextProxy()

    nextProxyIndex = 0
  }

  /** Returns true if there's another route to attempt. */
  fun hasNext(): Boolean {
    return hasNextProxy() || failedRoutes.isNotEmpty()
  }

  private fun hasNextProxy(): Boolean {
    // Proxies are used in list order. An index equal to the size means every proxy was tried.
    return nextProxyIndex < proxies.size
  }

  /** Iterates over a selected list of routes. */
  class RouteIterator(private val routes: List<Route>) {
    private var nextRouteIndex = 0

    /** Returns true if there's another route to attempt.  */
    operator fun hasNext(): Boolean {
      return nextRouteIndex < routes.size
    }

    operator fun next(): Route {
      // Past the end this throws instead of returning null, so check hasNext first.
      if (!hasNext()) throw NoSuchElementException()
      return routes[nextRouteIndex++]
    }
  }
}
