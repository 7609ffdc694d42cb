/*
 * Reuses one random UUID string while calls to idAt come no more than timeoutMs apart, then draws
 * a new one.
 */
package app.ids

import java.util.UUID

class TimedIdProvider(private var timeoutMs: Long) : IdProvider {

    private var lastTime = 0L
    private var currentId = UUID.randomUUID().toString()

    override fun idAt(time: Long): String {
        // The gap is measured from the previous call, not from when the id was made. With
        // timeoutMs 1000, calls at 900 and 1800 share an id; a call at 3000 gets a new one.
        if (time - lastTime > timeoutMs) {
            currentId = UUID.randomUUID().toString()
        }
        lastTime = time
        return currentId
    }
}
