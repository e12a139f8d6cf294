/*
 * Stores signed-in users' authentication, built from a user ID and an access token. The stored
 * authentication is served as a Single, as a Flow of nullable values, or through a direct lookup.
 */
package repository

import app.annotation.OverrideMarker
import app.auth.Authentication
import app.auth.UserId
import app.model.AccessToken
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    @OverrideMarker
    fun observeCurrentUser(): Single<Authentication>
    fun observeUsers(): Flow<Authentication?>
    fun getUser(userId: UserId): Single<Authentication>
    fun saveUser(
        userId: UserId,
        accessToken: AccessToken
    ): Single<Authentication>

    fun delete(): Completable
    fun clearUsers(): Completable
    /**
     * Returns null when no user is found.
     */
    fun find(): Authentication?
}
