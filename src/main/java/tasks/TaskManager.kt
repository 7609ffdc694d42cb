package tasks

import java.util.logging.Logger

/**
 * Runs the task groups; its logger takes their fine-grained log lines.
 */
object TaskManager {
    /**
     * Named after the class, so logging configuration can address it by that name.
     */
    val logger: Logger = Logger.getLogger(TaskManager::class.java.name)
}
