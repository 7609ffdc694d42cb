/*
 * Passes socketClass to OkHttp's AndroidSocketAdapter, which handles SSL sockets of that class on
 * Android.
 */
package network.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter

class SslSocketSupport(
  socketClass: Class<in SSLSocket>,
  getSslParameters: Class<in SSLSocketFactory>,
  implicitTlsKeyStore: Class<*>
) : AndroidSocketAdapter(socketClass) {

  companion object {

  }
}
