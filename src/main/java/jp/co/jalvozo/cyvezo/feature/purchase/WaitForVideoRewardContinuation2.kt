/*
 * Queries whether the given episode is available by video reward, passing j.NetworkOnly to the
 * view model's apollo service and returning its e_2 result unchanged.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery
import r1.e_2
import x1.j

class WaitForVideoRewardContinuation2(
    private val viewModel: PurchaseDialogViewModel,
    private val episodeId: String,
) {
    suspend operator fun invoke(): e_2<PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2> {
        val query = PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery(episodeId, null)
        return viewModel.apolloService.query(query, j.NetworkOnly)
    }
}
