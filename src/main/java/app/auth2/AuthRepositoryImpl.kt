/*
 * Implements AuthRepository by joining the login, logout and access-token APIs with a
 * UserRepository that holds the stored authentication. Reads go straight to that store. Login
 * calls the email API and then loads the stored user by the returned account id. Logout and the
 * fallback in findOrFetch both end by requesting a new access token and saving it as the user, so
 * on success each leaves a stored authentication behind.
 */
package app.auth2

import api.error.ErrorCode
import app.auth.Authentication
import app.auth.UserId
import app.auth3.AuthRepository
import app.data.model.RequestUserAccountEmailLoginEntity
import app.data.model.ResponseEmailLoginEntity
import app.model.AccessToken
import app.network.api.AccessTokenApi
import app.network.api.EmailLoginApi
import app.network.api.LogoutApi
import app.repository4.SeriesEpisodeRepository
import app.repository4.SeriesVolumeRepository
import com.torritor.cyvezo.data.entity.gen.ResponseUserAccountAccessTokenEntity
import com.torritor.cyvezo.domain.model.exception.ApiException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import repository.UserRepository

internal class AuthRepositoryImpl(
    private val accessTokenApi: AccessTokenApi,
    private val loginApi: EmailLoginApi,
    private val logoutApi: LogoutApi,
    private val authenticationDataStore: UserRepository,
    private val readEpisodeRepository: SeriesEpisodeRepository,
    private val readVolumeRepository: SeriesVolumeRepository,
) : AuthRepository {

    override fun observeAuthState(): Flow<Authentication?> {
        return authenticationDataStore.observeUsers()
    }

    override fun find(): Single<Authentication> {
        return authenticationDataStore.observeCurrentUser()
    }

    override fun getUserAccount(userId: String): Single<Authentication> {
        return authenticationDataStore.getUser(UserId(userId))
    }

    /**
     * The login response only supplies an account id; the returned Authentication is read from the
     * store by that id.
     */
    override fun login(email: String, password: String): Single<Authentication> {
        return loginApi
            .loginWithEmail(
                params = RequestUserAccountEmailLoginEntity(
                    emailAddress = email,
                    password = password,
                ),
            )
            .flatMap { response -> loadUserAccount(response) }
    }

    /**
     * An invalid-token error from the server logout counts as success; any other error ends the
     * chain before the stored user is deleted or a new token is requested.
     */
    override fun logout(): Single<Authentication> {
        return logoutApi
            .logout()
            .onErrorComplete(::isInvalidTokenError)
            .andThen(authenticationDataStore.delete())
            .andThen(storeAccessToken())
    }

    override fun onDeleteAuthentication(): Completable {
        return authenticationDataStore.clearUsers()
    }

    /**
     * Any error from reading the stored user, not only a missing one, falls back to fetching and
     * saving a new access token.
     */
    override fun findOrFetch(): Single<Authentication> {
        return find()
            .onErrorResumeNext(storeAccessToken())
    }

    private fun storeAccessToken(): Single<Authentication> {
        return accessTokenApi
            .requestAccessToken()
            .flatMap(::saveAuthentication)
    }

    private fun saveAuthentication(entity: ResponseUserAccountAccessTokenEntity): Single<Authentication> {
        return authenticationDataStore.saveUser(
            userId = UserId(entity.userAccountId),
            accessToken = AccessToken(entity.accessToken),
        )
    }

    private fun loadUserAccount(response: ResponseEmailLoginEntity): Single<Authentication> {
        return authenticationDataStore.getUser(UserId(response.userAccountId))
    }

    private fun isInvalidTokenError(throwable: Throwable): Boolean {
        // A throwable that is not an ApiException, or has no error, gives null here, which never
        // equals INVALID_TOKEN, so the result is false.
        return (throwable as? ApiException)?.error?.cause == ErrorCode.INVALID_TOKEN
    }
}
