/*
 * Asks the push observer about a pushed request and, when it answers true, resets the stream with
 * CANCEL and removes it.
 */
package app.evtaria

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection
import tasks.NamedTask

class RejectStreamTask(
        name: String,
        repeating: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val headers: List<Header>
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        // A false answer leaves the stream open and registered.
        if (connection.pushObserver.onRequest(streamId, headers)) {
            try {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
                // The connection lock guards the shared streams map; an IOException from the reset
                // write skips this removal.
                synchronized(connection) {
                    connection.streams.remove(streamId)
                }
            } catch (ignored: IOException) {
            }
        }
        return -1
    }
}
