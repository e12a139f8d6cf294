/*
 * Declares logout as a Completable that signals only completion or failure.
 */
package app.account.usecase

import io.reactivex.Completable

interface LogoutRepository {
    fun logout(): Completable
}
