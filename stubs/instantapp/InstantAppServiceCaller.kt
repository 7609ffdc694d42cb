// Stand-in for the Instant Apps support library's caller of the instant-apps service (not served
// by any registry). The service is not installed here, so forContext finds none.
package instantapp

import android.content.Context
import android.os.Bundle
import android.os.RemoteException

class InstantAppServiceCaller private constructor() {

    @Throws(RemoteException::class)
    fun invokeMethod(method: String, args: Bundle): Bundle =
        throw RemoteException("Instant apps service not available: $method")

    companion object {
        @JvmStatic
        fun forContext(context: Context): InstantAppServiceCaller? = null
    }
}
