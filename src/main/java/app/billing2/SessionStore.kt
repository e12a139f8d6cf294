package app.billing2

import am.Session

interface SessionStore {
    /**
     * Nullable and non-suspending, so callers must handle a missing session.
     */
    fun getSession(): Session?
    suspend fun logout()
}
