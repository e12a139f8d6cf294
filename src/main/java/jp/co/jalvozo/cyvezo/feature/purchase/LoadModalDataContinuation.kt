/*
 * Fetches the purchase modal data for the view model's current product, passing the product code
 * and whether its type is EPISODE.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.graphql2.PurchaseModalQuery
import product.ProductType

class LoadModalDataContinuation(
    private val viewModel: PurchaseDialogViewModel,
) {
    suspend operator fun invoke(): PurchaseModalQuery.Data2 {
        val productCode = viewModel.product.id.code
        // Every other product type gives false.
        val isEpisode = viewModel.product.productType == ProductType.EPISODE
        return fetchPurchaseModalData(
            viewModel.apolloService,
            productCode,
            isEpisode,
        )
    }
}
