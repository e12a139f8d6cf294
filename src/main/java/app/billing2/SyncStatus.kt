/*
 * Pairs suspending reset, start and stop calls with Boolean flows for active, failed and ready
 * states.
 */
package app.billing2

import kotlinx.coroutines.flow.Flow

interface SyncStatus {
    suspend fun reset()
    suspend fun start()
    suspend fun stop()
    fun observeActive(): Flow<Boolean>
    fun observeFailed(): Flow<Boolean>
    fun observeReady(): Flow<Boolean>
}
