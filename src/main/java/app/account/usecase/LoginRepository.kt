/*
 * Declares a repository login by email and password that signals only completion or failure.
 */
package app.account.usecase

import io.reactivex.Completable

interface LoginRepository {
    fun login(email: String, password: String): Completable
}
