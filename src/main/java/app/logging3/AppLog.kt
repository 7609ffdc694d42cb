/*
 * Gives the app one logging entry point. Calls go to the shared Forest, which passes them to every
 * Tree in treeArray. Each Tree builds one string from the message, the format arguments and an
 * optional throwable in prepareLog, then hands it to its own logMessage. A tag set through tag()
 * is stored per thread in each tree, and that tree's next log call uses it up.
 */
package app.logging3

import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.WARN

import java.io.PrintWriter
import java.io.StringWriter

object AppLog {
    @JvmField
    val forest: Forest = Forest()
    val trees: ArrayList<Tree> = ArrayList()

    @Volatile
    var treeArray: Array<Tree> = arrayOf()

    fun tag(tag: String?): Tree {
        // Sets the tag only for the calling thread, because explicitTag is a ThreadLocal. Trees
        // added to the array later never see this tag.
        treeArray.forEach { it.explicitTag.set(tag) }
        return forest
    }

    abstract class Tree {
        val explicitTag = ThreadLocal<String>()

        open fun debug(message: String?, vararg args: Any?) {
            prepareLog(DEBUG, null, message, *args)
        }

        open fun error(message: String?, vararg args: Any?) {
            prepareLog(ERROR, null, message, *args)
        }

        open fun errorThrowable(t: Throwable?) {
            prepareLog(ERROR, t, null)
        }

        open fun errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(ERROR, t, message, *args)
        }

        fun stackTraceToString(e: Throwable): String {
            val buffer = StringWriter(256)
            val pw = PrintWriter(buffer, false)
            e.printStackTrace(pw)
            pw.flush()
            return buffer.toString()
        }

        open fun info(message: String?, vararg args: Any?) {
            prepareLog(INFO, null, message, *args)
        }

        /**
         * Builds the final text. For example, message "id=%d" with args (5) and a throwable gives
         * "id=5", then a newline and the stack trace. An empty message with a throwable logs only
         * the trace.
         */
        fun prepareLog(
                priority: Int,
                t: Throwable?, message: String?,
                vararg args: Any?
        ) {
            // Consume the tag even when the message is swallowed, so the next message is not tagged with it.
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }

            var msg = message
            if (msg.isNullOrEmpty()) {
                if (t == null) {
                    return // Swallow message if it's null or empty and there's no throwable.
                }
                msg = stackTraceToString(t)
            } else {
                // Formatting runs only when args are present, so a message that contains a percent
                // sign but has no args is logged as it stands.
                if (args.isNotEmpty()) {
                    msg = msg.format(*args)
                }
                if (t != null) {
                    msg += "\n" + stackTraceToString(t)
                }
            }

            logMessage(priority, tag, msg, t)
        }

        abstract fun logMessage(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?
        )

        open fun warn(message: String?, vararg args: Any?) {
            prepareLog(WARN, null, message, *args)
        }

        open fun wtf(message: String?, vararg args: Any?) {
            prepareLog(ASSERT, null, message, *args)
        }
    }

    // Forwards every call to all trees in treeArray
    class Forest : Tree() {

        override fun debug(message: String?, vararg args: Any?) {
            treeArray.forEach { it.debug(message, *args) }
        }

        override fun error(message: String?, vararg args: Any?) {
            treeArray.forEach { it.error(message, *args) }
        }

        override fun errorThrowable(t: Throwable?) {
            for (tree in treeArray) {
                tree.errorThrowable(t)
            }
        }

        override fun errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.errorWithThrowable(t, message, *args) }
        }

        override fun info(message: String?, vararg args: Any?) {
            treeArray.forEach { it.info(message, *args) }
        }

        /**
         * Forest overrides every public log method to delegate to its trees, so those methods
         * never reach here. Calling prepareLog on the forest directly ends here and throws.
         */
        override fun logMessage(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        override fun warn(message: String?, vararg args: Any?) {
            treeArray.forEach { it.warn(message, *args) }
        }

        override fun wtf(message: String?, vararg args: Any?) {
            treeArray.forEach { it.wtf(message, *args) }
        }
    }
}
