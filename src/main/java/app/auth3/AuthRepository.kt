package app.auth3

import app.auth.Authentication
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The signed-in user and its access token: the anonymous token, e-mail login and logout.
 */
interface AuthRepository {
    /** The stored authentication, again on every change; null while none is stored. */
    fun observeAuthState(): Flow<Authentication?>

    /** The stored authentication, again on every change, once one is stored. */
    fun observeAuthentication(): Flow<Authentication> = observeAuthState().filterNotNull()

    /** The stored authentication; fails when none is stored. */
    fun find(): Single<Authentication>

    /** Makes [userId] the stored user, keeping the stored token. */
    fun getUserAccount(userId: String): Single<Authentication>

    fun login(email: String, password: String): Single<Authentication>

    /** Logs out on the server, then stores a new anonymous token. */
    fun logout(): Single<Authentication>

    /** Flags the stored user id as needing an update. */
    fun onDeleteAuthentication(): Completable

    /** The stored authentication, or a new anonymous token stored when none is. */
    fun findOrFetch(): Single<Authentication>

    /**
     * Readies sign-up: registration upgrades the current (anonymous) user, so a token must be
     * stored first.
     */
    fun signUp(): Completable = findOrFetch().ignoreElement()
}
