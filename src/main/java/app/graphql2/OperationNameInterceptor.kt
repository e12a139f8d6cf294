/*
 * Sits in the Apollo interceptor chain and passes on a rebuilt copy of each request, leaving the
 * response flow untouched.
 */
package app.graphql2


import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
// Adds the operation name as an HTTP header to every request.
class OperationNameInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        // newBuilder produces a new request, so the incoming one stays unchanged; for a
        // GenreContentsQuery the header value is GenreContents.
        return chain.proceed(
            request.newBuilder()
                .addHttpHeader("X-APOLLO-OPERATION-NAME", request.operation.name())
                .build()
        )
    }
}
