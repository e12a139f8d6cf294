/*
 * Wraps a plain Runnable as a SchedulerTask whose run delegates to it. toString renders
 * "Task[Name@hexaddress, submissionTime, formatted context]" for debugging.
 */
package app.scheduler

import coroutines.DebugUtils

internal class RunnableTask(
    @JvmField
    val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : SchedulerTask(submissionTime, taskContext) {
    override fun run() = block.run()
    override fun toString(): String =
        "Task[" + DebugUtils.classSimpleName(block) + "@" + DebugUtils.hexAddress(
            block
        ) +
                ", " + submissionTime + ", " + taskContext.format() + "]"
}
