package logging

import io.github.aakira.napier.Napier

abstract class LogWriter {
    /**
     * The throwable is non-null, so every call must supply one.
     */
    abstract fun log(
        level: Napier.Level,
        message: String,
        throwable: Throwable,
        tag: String
    )
}
