/*
 * Offers a nullable ReviewTrigger session, read synchronously, beside a suspending fetch.
 */
package app.billing2

import review.ReviewTrigger

interface SessionStore {
    fun getSession(): ReviewTrigger?
    suspend fun fetch()
}
