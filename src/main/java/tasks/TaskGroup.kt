package tasks

/**
 * The group that runs named tasks one after another; its tag names it in the log.
 */
class TaskGroup(val tag: String)
