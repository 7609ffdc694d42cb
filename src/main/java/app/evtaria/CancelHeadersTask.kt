/*
 * Runs pushed request headers past the connection's push observer and drops the stream when the
 * push is refused or already finished.
 */
package app.evtaria

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection
import tasks.NamedTask

class CancelHeadersTask(
        name: String,
        repeating: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val requestHeaders: List<Header>,
        private val finished: Boolean
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        val cancel = connection.pushObserver.onHeaders(streamId, requestHeaders, finished)
        try {
            // A true answer from the observer refuses the push, so the stream is reset with
            // CANCEL.
            if (cancel) connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The streams map is shared with the connection, so removal happens under its lock; an
            // IOException from the reset skips the removal and is dropped.
            if (cancel || finished) {
                synchronized(connection) {
                    connection.streams.remove(streamId)
                }
            }
        } catch (ignored: IOException) {
        }
        return -1
    }
}
