package jp.co.jalvozo.cyvezo.feature.zenvelix

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import ui.navigation.NavigatorBase

/**
 * Click callbacks for zenvelix screens. Subclasses decide where each series, episode or product
 * leads.
 */
abstract class ZenvelixEventHandler : NavigatorBase() {
    abstract fun onSeriesClick(seriesId: SeriesId)
    abstract fun onEpisodeClick(episodeId: EpisodeId)
    abstract fun onProductClick(product: Product)
}
