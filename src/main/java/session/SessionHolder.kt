/*
 * Lazily creates one shared SharedSessionRepository and refreshes its session when that session is
 * valid.
 */
package session

import app.process.SharedSessionRepository

object SessionHolder {
    lateinit var sharedSessionRepository: SharedSessionRepository

    @JvmStatic
    fun ensureSession() {
        // Exceptions from creation or refresh are caught and dropped here.
        try {
            if (!::sharedSessionRepository.isInitialized) {
                sharedSessionRepository = SharedSessionRepository.create()
            }
            if (sharedSessionRepository.isSessionValid())
                sharedSessionRepository.refreshSession()
        } catch (e: Exception) {
        }
    }
}
