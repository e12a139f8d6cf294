/*
 * Writes this process's pid and a random session id into a map keyed by process name, and compares
 * such a map against the live process list to tell whether stored entries are stale.
 * withCurrentProcess adds or replaces the entry for this process; hasChanged checks only this
 * process, and checkAll checks every running app process that has an entry. Process name, session
 * id and current process are each computed once, lazily, per tracker instance. After disable,
 * checkAll returns false.
 */
package app.process

import android.content.Context
import android.os.Process

class ProcessStateTracker(
    private val appContext: Context,
    uuidGenerator: UuidGenerator
) : ProcessTracker {

    /**
     * Resolved on first use through ProcessInfoProvider.getCurrentProcess, then reused.
     */
    private val cachedProcessName: String by lazy { getCurrentProcess().processName }
    private val pid: Int = Process.myPid()
    /**
     * The generator is called only on first access, so one tracker keeps one session id.
     */
    private val cachedSessionId: String by lazy { generateSessionId(uuidGenerator) }
    private val cachedCurrentProcess: ProcessDetails by lazy { createCurrentProcess() }
    private var disabled: Boolean = false

    override fun getProcessName(): String = cachedProcessName

    override fun hasChanged(processDataMap: Map<String, ProcessData>): Boolean {
        // A process with no stored entry counts as changed.
        val data = processDataMap[getProcessName()] ?: return true
        return data.pid != getPid() || data.sessionId != getSessionId()
    }

    // True when no running process has stored data, or every one that has differs from it.
    override fun checkAll(processDataMap: Map<String, ProcessData>): Boolean {
        if (disabled) {
            return false
        }
        return getProcesses()
            .mapNotNull { process ->
                processDataMap[process.processName]?.let { data -> process to data }
            }
            .let { pairs ->
                if (pairs.isEmpty()) {
                    return true
                }
                pairs.all { (process, data) -> isChanged(process, data) }
            }
    }

    override fun withCurrentProcess(processDataMap: Map<String, ProcessData>?): Map<String, ProcessData> {
        // A null map yields a map holding only this process's entry.
        val existing = processDataMap ?: return mapOf(getProcessName() to ProcessData(Process.myPid(), getSessionId()))
        return existing.toMutableMap().apply {
            put(getProcessName(), ProcessData(Process.myPid(), getSessionId()))
        }.toMap()
    }

    override fun disable() {
        disabled = true
    }

    private fun getProcesses(): List<ProcessDetails> {
        return ProcessInfoProvider.getAppProcesses(appContext)
    }

    override fun getPid(): Int = pid
    override fun getSessionId(): String = cachedSessionId
    private fun getCurrentProcess(): ProcessDetails = cachedCurrentProcess

    /**
     * For this process the session id is compared as well, so a new tracker with the same pid
     * still counts as changed: stored pid 1234 with session A against current pid 1234 with
     * session B gives true. Other processes are compared by pid alone.
     */
    private fun isChanged(process: ProcessDetails, data: ProcessData): Boolean {
        if (getProcessName() == process.processName) {
            return process.pid != data.pid || getSessionId() != data.sessionId
        } else {
            return process.pid != data.pid
        }
    }

    private fun createCurrentProcess(): ProcessDetails = ProcessInfoProvider.getCurrentProcess(appContext)

    private fun generateSessionId(uuidGenerator: UuidGenerator): String {
        return uuidGenerator.next().toString()
    }
}
