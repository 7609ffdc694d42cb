/*
 * Abstract sink that receives a log call's level, message, throwable and tag.
 */
package logging

import io.github.aakira.napier.LogLevel

abstract class LogWriter {
    abstract fun log(
        level: LogLevel,
        message: String,
        throwable: Throwable,
        tag: String
    )
}
