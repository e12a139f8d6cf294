/*
 * Snapshot of one app process: name, pid, importance and default-process flag.
 */
package app.process

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
