/*
 * Declares an email-and-password login that completes or fails without returning a value.
 */
package app.account.usecase

import io.reactivex.Completable

interface LoginGateway {
    fun login(email: String, password: String): Completable
}
