/*
 * Builds a Retrofit with the Gson converter and with ErrorMappingCallAdapterFactory wrapping the
 * RxJava2 adapter, pointed at a local MockWebServer, and checks how error responses from
 * LikeSeriesApi.likeSeries surface. A body carrying error_code becomes an ApiException holding an
 * ApiError. A body without one stays a retrofit HttpException. likeError queues one response,
 * calls the API and returns its single error.
 */
package network

import api.error.ApiError
import app.data.model.RequestSeriesPostLikeEntity
import app.di3.GsonProvider
import app.network.api.LikeSeriesApi
import com.torritor.cyvezo.domain.model.exception.ApiException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The Gson Retrofit of AppModule.provideGsonRetrofit, against a local server. */
class ErrorMappingCallAdapterFactoryTest {

    /**
     * The server starts when the instance is built. JUnit 4 builds a new instance for each test,
     * so each test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val gson = GsonProvider.gson
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/api/v1/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ErrorMappingCallAdapterFactory(RxJava2CallAdapterFactory.create(), gson))
        .build()
        .create(LikeSeriesApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    private fun likeError(response: MockResponse): Throwable {
        server.enqueue(response)
        // await blocks until the call terminates, and single fails the test unless exactly one
        // error was emitted.
        return api.likeSeries(RequestSeriesPostLikeEntity("s1")).test().await().errors().single()
    }

    @Test
    fun errorBodyBecomesApiException() {
        val error = likeError(
            MockResponse().setResponseCode(400)
                .setBody("""{"error_code":"LIKE_LIMIT_EXCEEDED","message":"limit"}""")
        )
        val apiError = (error as ApiException).error
        // Compares the exact class, so a subclass of ApiError would fail the test.
        assertSame(ApiError::class.java, apiError.javaClass)
        assertEquals("LIKE_LIMIT_EXCEEDED", apiError.errorCode)
        assertEquals("limit", apiError.message)
        // Also checks that the request entity was sent with its field in snake_case.
        assertEquals("""{"series_id":"s1"}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun bodyWithoutErrorCodeKeepsHttpException() {
        // A 500 response whose body has a message but no error_code.
        val error = likeError(MockResponse().setResponseCode(500).setBody("""{"message":"oops"}"""))
        assertTrue(error is HttpException)
        assertEquals(500, (error as HttpException).code())
    }
}
