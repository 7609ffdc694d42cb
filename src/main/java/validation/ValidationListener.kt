/*
 * There is one callback per outcome, and onInvalid gets the text from both before and after the
 * change.
 */
package validation

/**
 * Told by the mask watcher how the masked text stands after each change.
 */
interface ValidationListener {
    fun onValid(value: String?)

    fun onInvalid(previous: String?, current: String?)

    fun onComplete(value: String?)
}
