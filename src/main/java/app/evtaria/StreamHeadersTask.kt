/*
 * Passes a stream to the connection listener's onStream; the stream is read from the Ref holder
 * only when the task runs.
 */
package app.evtaria

import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import tasks.NamedTask

class StreamHeadersTask(
        name: String,
        repeating: Boolean,
        private val reader: Http2Connection.ReaderRunnable,
        private val stream: Ref.ObjectRef<Http2Stream>,
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        reader.connection.listener.onStream(reader.connection, stream.element)
        return -1
    }
}
