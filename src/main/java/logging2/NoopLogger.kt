/*
 * The empty write drops every message, whatever its level.
 */
package logging2

import org.koin.core.logger.Level

class NoopLogger : MessageLogger(Level.NONE) {
    // Discards every message
    override fun write(level: Level, msg: String) {
    }
}
