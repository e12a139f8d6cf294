/*
 * Offers an email-and-password login that reports only completion or failure.
 */
package app.repository3

import io.reactivex.Completable

interface AuthRepository {
    fun login(email: String, password: String): Completable
}
