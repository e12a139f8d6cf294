/*
 * Declares account operations for login, logout, lookup, refresh and deletion. Most return an
 * RxJava Single of Authentication, while observeAccount exposes a ValueStream of it.
 */
package auth

import app.auth.Authentication
import io.reactivex.Completable
import io.reactivex.Single
import stream.ValueStream

interface AuthRepository {
    fun logout(): Single<Authentication>
    fun login(email: String, password: String): Single<Authentication>
    fun fetchAccount(userId: String): Single<Authentication>
    fun find(): Single<Authentication>
    fun observeAccount(): ValueStream<Authentication>
    fun refreshAccount(): Single<Authentication>
    fun deleteAccount(): Completable
}
