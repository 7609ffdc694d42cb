/*
 * Base for named, possibly repeating tasks whose execute returns a Long, printed by name.
 */
package tasks

abstract class NamedTask(val name: String, val repeating: Boolean) {
    var group: TaskGroup? = null
    var lastRunTime = -1L

    override fun toString() = name
    abstract fun execute(): Long
}
