/*
 * Removes the given series from my list by running the view model's use case and suspending until
 * its Rx result completes.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await

class RemoveSeriesFromMyListContinuation(
    private val viewModel: PurchaseDialogViewModel,
    private val seriesId: SeriesId,
) {
    suspend operator fun invoke() {
        viewModel.removeSeriesFromMyListUseCase.execute(seriesId).await()
    }
}
