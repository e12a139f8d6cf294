package app.billing2

import vs.g

interface SyncStatus {
    suspend fun reset()
    suspend fun start()
    suspend fun stop()
    /**
     * Three separate Boolean streams; this interface does not make them exclusive.
     */
    fun observeActive(): g<Boolean>
    fun observeFailed(): g<Boolean>
    fun observeReady(): g<Boolean>
}
