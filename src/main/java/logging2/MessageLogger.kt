/*
 * Drops messages below a mutable minimum level and hands the rest to a subclass's write; logLazy
 * skips building text when disabled.
 */
package logging2

import org.koin.core.logger.Level

abstract class MessageLogger(var minLevel: Level) {
    /**
     * Compares by Level's declared order, so minLevel INFO passes ERROR and drops DEBUG.
     */
    fun isEnabled(level: Level): Boolean = minLevel <= level

    fun log(level: Level, msg: String) {
        if (isEnabled(level)) {
            write(level, msg)
        }
    }

    abstract fun write(level: Level, msg: String)

    fun logLazy(level: Level, msg: () -> String) {
        if (isEnabled(level)) {
            val mStr = msg()
            log(level, mStr)
        }
    }

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun info(msg: String) {
        log(Level.INFO, msg)
    }
}
