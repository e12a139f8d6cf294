/*
 * Base runnable task with a mutable submission time and a context flag; the no-arg constructor
 * sets them to 0 and false.
 */
package app.scheduler

abstract class SchedulerTask(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: Boolean
) : Runnable{
    constructor() : this(0L, false)

}
