package app.network.interceptor

import app.auth.UserId
import app.model.AccessToken
import app.network.api.AccessTokenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import repository.UserRepository
import java.io.IOException

/**
 * リクエストにアクセストークンヘッダーを追加する為のOkHttpインターセプター
 */
class AuthenticationInterceptor(
    private val authenticationDataStore: UserRepository,
    private val accessTokenApi: AccessTokenApi
) : Interceptor {

    /**
     * Request a new [AccessToken], store it, or throw an [IOException] if this fails
     */
    private fun createNewAccessToken(): AccessToken {
        // Blocks the OkHttp worker thread until the token is fetched and saved, because intercept
        // must return a Response synchronously.
        return runBlocking(context = Dispatchers.IO) {
            try {
                val response = checkNotNull(accessTokenApi.requestAccessTokenSuspend())
                authenticationDataStore
                    .saveUser(
                        UserId(response.userAccountId),
                        AccessToken(response.accessToken)
                    )
                    .await()
                    .token
            } catch (e: Throwable) {
                // wrap in an IOException so OkHttp knows
                throw e as? IOException ?: IOException(e)
            }
        }
    }

    /**
     * Add access token provided in argument, as header, to the request
     */
    private fun addAccessTokenHeader(request: Request, accessToken : AccessToken): Request {
        return request
            .newBuilder()
            .addHeader(accessToken.key, accessToken.bearer)
            .build()
    }

    /**
     * Intercept server responses to refresh access token when expired
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val authentication = authenticationDataStore.find()
        // A stored token is reused; a new one is requested up front only when none is stored.
        val accessToken = authentication?.token ?: createNewAccessToken()

        val authenticatedRequest = addAccessTokenHeader(chain.request(), accessToken)
        val response = chain.proceed(authenticatedRequest)

        // Any status other than 401 passes through untouched; only a 401 is inspected further.
        if (response.isSuccessful || response.code != 401) {
            return response
        }

        // string() consumes the body, so every path below must return a rebuilt or fresh response.
        // With no body, an empty one is attached.
        val body = response.body?.string() ?: return response.newBuilder()
            .body("".toResponseBody())
            .build()

        return try {
            val json = JSONObject(body)
            // A body that is not a JSON object, or that lacks "error_code", throws JSONException
            // and falls to the catch below.
            val errorCode = json.getString("error_code")
            
            if (errorCode == "INVALID_TOKEN") {
                // Retried only once; the retry's response is returned whatever its status, so a
                // second 401 does not loop.
                val newAccessToken = createNewAccessToken()
                // Built from the original request: adding to authenticatedRequest would send the
                // stale token too, as a second Authorization header ahead of the new one.
                chain.proceed(addAccessTokenHeader(chain.request(), newAccessToken))
            } else {
                // Body has been consumed, so rebuild the response to return it
                response.newBuilder()
                    .body(body.toResponseBody(response.body?.contentType()))
                    .build()
            }
        } catch (e: JSONException) {
            // Body has been consumed, so rebuild the response to return it
            response.newBuilder()
                .body(body.toResponseBody(response.body?.contentType()))
                .build()
        }
    }
}
