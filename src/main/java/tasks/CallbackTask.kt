/*
 * Wraps a no-argument callback as a named task whose execute invokes it and returns -1.
 */
package tasks


class CallbackTask(
    private val action: Function0<Unit>,
    label: String,
    internal: Boolean,
    name: String,
    repeating: Boolean
) : NamedTask(name, repeating) {

    override fun execute(): Long {
        action.invoke()
        return -1L
    }
}
