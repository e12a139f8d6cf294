package account.registration

import app.graphql2.AccountRegistrationQuery
import app.graphql2.ApolloService
import com.apollographql.apollo.cache.normalized.FetchPolicy

/**
 * The registration screen's data (sign-up bonus), fetched from the network; failures are thrown.
 */
internal suspend fun fetchUserAccount(apolloService: ApolloService): AccountRegistrationQuery.Data2 =
    apolloService.query(AccountRegistrationQuery(), FetchPolicy.NetworkOnly).dataOrThrow()
