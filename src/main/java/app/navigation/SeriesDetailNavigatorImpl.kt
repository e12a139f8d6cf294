/*
 * Handles purchase actions on the episode list. A Product leads to the purchase action, while an
 * episode with its PurchasedType leads to the viewer action; both are
 * EpisodeListFragmentDirections actions passed to navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentDirections
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailPurchaseHandler

@StabilityInferred(parameters = 0)
internal class SeriesDetailNavigatorImpl: SeriesDetailPurchaseHandler() {
    override fun onPurchaseProduct(product: Product) =
        navigateSafe(EpisodeListFragmentDirections.actionEpisodeListToPurchase(product))

    override fun onPurchaseEpisode(episodeId: EpisodeId, purchasedType: PurchasedType) =
        navigateSafe(EpisodeListFragmentDirections.actionEpisodeListToViewer(episodeId, purchasedType))
}
