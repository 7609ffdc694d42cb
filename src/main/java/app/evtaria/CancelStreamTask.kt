/*
 * Hands pushed data frames to the connection's push observer, cancelling the stream when it
 * refuses them and forgetting the stream once cancelled or finished.
 */
package app.evtaria

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okio.BufferedSource
import tasks.NamedTask

class CancelStreamTask(
        name: String,
        repeating: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val source: BufferedSource,
        private val byteCount: Int,
        private val finished: Boolean
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        // The observer call sits inside the try, so an IOException while it consumes the source is
        // dropped too.
        try {
            val cancel = connection.pushObserver.onData(streamId, source, byteCount, finished)
            if (cancel) connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // Removal happens under the connection lock because the streams map is shared; if the
            // reset write throws, the stream stays.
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
