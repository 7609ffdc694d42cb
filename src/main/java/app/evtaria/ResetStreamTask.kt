/*
 * Tells the push observer a pushed stream was reset with the given error code, then removes the
 * stream from the connection under its lock.
 */
package app.evtaria

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import tasks.NamedTask

class ResetStreamTask(
        name: String,
        repeating: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val errorCode: ErrorCode
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        connection.pushObserver.onReset(streamId, errorCode)
        synchronized(connection) {
            connection.streams.remove(streamId)
        }
        return -1
    }
}
