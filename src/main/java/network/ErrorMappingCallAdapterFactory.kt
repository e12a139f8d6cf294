/*
 * Retrofit asks the factory for an adapter for each service method's return type. The factory gets
 * the RxJava2 adapter for that type and wraps it. The wrapper reports the same response type and
 * adapts the call with the RxJava adapter. It then attaches an error fallback to the resulting
 * stream. That fallback turns an HttpException whose error body parses to an API error into an
 * ApiException, and re-emits every other error unchanged.
 */
package network

import api.error.ApiErrorResponse
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A CallAdapter.Factory that wraps the adapters of [RxJava2CallAdapterFactory]
 * so that HTTP errors whose body holds an API error are turned into an ApiException.
 *
 * Returns null for return types the RxJava factory does not handle.
 */
class ErrorMappingCallAdapterFactory(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val gson: Gson,
) : CallAdapter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The unchecked cast lets one generic wrapper sit over whatever response type the RxJava
        // adapter was built for.
        return rxJava2CallAdapterFactory
            .get(returnType, annotations, retrofit)
            ?.let { ErrorMappingCallAdapter<Any?>(it as CallAdapter<Any?, *>, gson) }
    }

    /**
     * Wraps a Kotlin lambda as an RxJava Function, so the lambda selects the onErrorResumeNext
     * overload that takes a function rather than a fallback source.
     */
    private class FunctionWrapper<T : Any, R : Any>(private val function: (t: T) -> R) : Function<T, R> {
        override fun apply(t: T): R {
            return function(t)
        }
    }

    class ErrorMappingCallAdapter<R>(
        private val rxJava2CallAdapter: CallAdapter<R, *>,
        private val gson: Gson,
    ) : CallAdapter<R, Any> {
        override fun responseType(): Type {
            return rxJava2CallAdapter.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any {
            return rxJava2CallAdapter.adapt(call).let {
                // Any other adapted type, such as a Flowable, is returned without error mapping.
                when (it) {
                    is Observable<*> -> (it as Observable<Any>).onErrorResumeNext(FunctionWrapper { e: Throwable -> observableError(e) })
                    is Maybe<*> -> (it as Maybe<Any>).onErrorResumeNext(FunctionWrapper { e: Throwable -> maybeError(e) })
                    is Single<*> -> (it as Single<Any>).onErrorResumeNext(FunctionWrapper { e: Throwable -> singleError(e) })
                    is Completable -> it.onErrorResumeNext { e -> completableError(e) }
                    else -> it
                }
            }!!
        }

        private fun observableError(e: Throwable) = Observable.error<Any>(toApiException(e))
        private fun maybeError(e: Throwable) = Maybe.error<Any>(toApiException(e))
        private fun singleError(e: Throwable) = Single.error<Any>(toApiException(e))
        private fun completableError(e: Throwable) = Completable.error(toApiException(e))

        private fun toApiException(original: Throwable) = when (original) {
            is HttpException -> {
                // Reading the error body with string() consumes it, so it can be read only once
                // for this exception.
                val json = original.response()?.errorBody()?.string()
                when (json) {
                    // Falls back to the original exception when there is no body, when Gson
                    // returns null, or when createApiError yields null.
                    null -> original
                    else -> gson.fromJson(json, ApiErrorResponse::class.java)
                        ?.createApiError()
                        ?.let { ApiException(it) }
                        ?: original
                }
            }
            else -> original
        }
    }
}
