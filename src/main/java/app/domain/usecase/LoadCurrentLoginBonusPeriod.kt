/*
 * Reads the current login bonus period from the Apollo cache only, never the network, and converts
 * it to a Campaign.
 */
package app.domain.usecase

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql2.ApolloService
import app.graphql2.LoginBonusDialogQuery
import app.viewmodel.Campaign

class LoadCurrentLoginBonusPeriod(
    private val apolloService: ApolloService
) {
    suspend fun load(): Campaign {
        val response = apolloService.query(LoginBonusDialogQuery(), FetchPolicy.CacheOnly)
        // The !! throws a NullPointerException when the response has no data.
        val period = response.data!!.userAccount.currentLoginBonusPeriod


        // A missing period and a failed conversion both end in the same IllegalStateException.
        return if (period != null) {
            with(LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod) { period.toNullable() }
                ?: throw IllegalStateException("cannot get login bonus period")
        } else {
            throw IllegalStateException("cannot get login bonus period")
        }
    }
}
