package okhttp3


import java.io.IOException

/**
 * Every parameter is nullable, so implementations must handle null.
 */
interface Callback {
    /**
     * Called when the request could not be executed.
     */
    fun onFailure(call: Call?, e: IOException?)

    /**
     * Called when a response was returned for the call.
     */
    @Throws(IOException::class)
    fun onResponse(call: Call?, response: okhttp3.Response?)
}
