/*
 * Sends one ping frame on the connection, not marked as a reply, carrying payload values 2 and 0.
 */
package app.evtaria

import okhttp3.internal.http2.Http2Connection
import tasks.NamedTask

class SendPingTask(
        name: String, repeating: Boolean,
        private val connection: Http2Connection
) : NamedTask(name, repeating) {
    override fun execute(): Long {
        connection.writePing(false, 2, 0)
        return -1
    }
}
