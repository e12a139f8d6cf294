/*
 * Sends today's login-bonus mutation and returns the received bonus with the current period;
 * missing data throws through !!.
 */
package app.domain.usecase

import app.graphql2.ApolloService
import app.graphql2.ReceiveTodaysLoginBonusMutation
import app.viewmodel.Campaign
import app.viewmodel.Payment

class ReceiveLoginBonus(
    private val apolloService: ApolloService
) {
    suspend fun receive(): Pair<Payment?, Campaign?> {
        val response = apolloService.mutation(ReceiveTodaysLoginBonusMutation())
        val bonus = response.data!!.receiveTodaysLoginBonus!!
        return Pair(bonus.receivedLoginBonus, bonus.userAccount.currentLoginBonusPeriod)
    }
}
