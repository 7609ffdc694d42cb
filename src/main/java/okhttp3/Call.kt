package okhttp3



import java.io.IOException
import okio.Timeout

interface Call : Cloneable {
    /** Returns the request of this call. */
    fun request(): okhttp3.Request?

    /** Schedules the call to be executed, reporting the outcome to [callback]. */
    fun enqueue(callback: Callback?)

    /** Cancels the request, if possible. */
    fun cancel()

    /**
     * The interface only declares this; whether it follows cancel() at once depends on the
     * implementation.
     */
    fun isCanceled(): Boolean

    /** Executes the request and returns its response.
     *
     * @throws IOException if the request could not be executed.
     */
    @Throws(IOException::class)
    fun execute(): okhttp3.Response

    fun timeout(): Timeout

    /** Creates calls for requests. */
    interface Factory {
        /**
         * The request may be null, so implementations must accept it.
         */
        fun newCall(request: okhttp3.Request?): Call
    }
}
