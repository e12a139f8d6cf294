/*
 * Navigator base whose subclasses handle two purchase requests: a whole product, or a single
 * episode with its purchase type.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import ui.navigation.NavigatorBase

abstract class SeriesDetailPurchaseHandler: NavigatorBase() {

    abstract fun onPurchaseProduct(product: Product)
    abstract fun onPurchaseEpisode(episodeId: EpisodeId, purchasedType: PurchasedType)
}
