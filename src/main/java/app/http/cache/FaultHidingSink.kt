/*
 * Wraps a sink so that the first IOException from write, close or flush goes to onError instead of
 * being thrown. After that the sink stays silent: writes discard their bytes, and close and flush
 * do nothing, so the delegate is never closed once an error has been seen.
 */
package app.http.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

open class FaultHidingSink(delegate: Sink, private val onError: (IOException) -> Unit): ForwardingSink(delegate) {
    private var hasErrors = false

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // The bytes are still consumed, so the caller's buffer advances as if the write had
            // succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onError.invoke(e)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (hasErrors) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onError.invoke(e)
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        if (hasErrors) return
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasErrors = true
            onError.invoke(e)
        }
    }

}
