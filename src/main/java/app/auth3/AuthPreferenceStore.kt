/*
 * Keeps one authentication (user id, access token and an update-required flag) in
 * SharedPreferences and serves it as a UserRepository through RxJava Singles and Completables and
 * a coroutine Flow. Every read goes through find, which yields null unless both id and token are
 * stored. Writes use the androidx edit block, which applies changes in memory at once. clearUsers
 * only raises the flag, while delete removes id and token but keeps the flag.
 */
package app.auth3

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.Authentication
import app.auth.UserId
import app.model.AccessToken
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.UserRepository

class AuthPreferenceStore(
    private val preferences: SharedPreferences
) : UserRepository {
    /**
     * Writes all three keys and emits an Authentication built from the arguments, not read back
     * from storage.
     */
    override fun saveUser(userId: UserId, accessToken: AccessToken): Single<Authentication> {
        return Single.create { observer ->
            preferences.edit {
                putString("user_id", userId.code)
                putString("access_token", accessToken.value)
                putBoolean("is_user_id_update_required", false)
            }
            observer.onSuccess(Authentication(userId, accessToken, false))
        }
    }

    override fun observeCurrentUser(): Single<Authentication> {
        return Single.fromCallable {
            // A missing id or token makes the Single fail with this exception.
            find() ?: throw Exception("Authentication is not found")
        }
    }

    // Emits the stored authentication, then again whenever the user id or access token changes.
    override fun observeUsers(): Flow<Authentication?> {
        return callbackFlow<Authentication?> {
            // The current value is sent first, so collectors get a result even if nothing changes
            // later.
            send(find())
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key in arrayOf("access_token", "user_id") && !isClosedForSend) {
                    trySend(find())
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Suspends until the collector cancels, then unregisters so the listener does not
            // outlive the flow.
            awaitClose {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.distinctUntilChanged()
    }

    override fun clearUsers(): Completable {
        return Completable.fromAction {
            // Id and token stay stored, so find then returns them with the flag set to true.
            preferences.edit { putBoolean("is_user_id_update_required", true) }
        }
    }

    override fun getUser(userId: UserId): Single<Authentication> {
        // Reuses the stored token under the new user id and clears the flag, failing if no token
        // is stored.
        return Single.fromCallable {
            val accessToken = findAccessToken()
                ?: throw Exception("Authentication is not found")
            preferences.edit {
                putString("user_id", userId.code)
                putBoolean("is_user_id_update_required", false)
            }
            Authentication(userId, accessToken, false)
        }
    }

    override fun find(): Authentication? {
        val userId = preferences.getString("user_id", null)
        val accessToken = preferences.getString("access_token", null)
        val isUserIdUpdateRequired = preferences.getBoolean("is_user_id_update_required", false)
        if (userId != null && accessToken != null) {
            return Authentication(
                UserId(userId), AccessToken(accessToken), isUserIdUpdateRequired
            )
        }
        return null
    }

    fun findAccessToken(): AccessToken? {
        // With an empty default, both a missing key and an empty stored token give null.
        return checkNotNull(preferences.getString("access_token", ""))
            .let { if (it.isEmpty()) null else AccessToken(it) }
    }

    override fun delete(): Completable {
        return Completable.fromAction {
            // The update-required flag is left as it was.
            preferences.edit {
                remove("user_id")
                remove("access_token")
            }
        }
    }

    companion object
}
