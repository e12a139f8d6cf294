/*
 * Forwards episode, product and series clicks to ZenvelixDirections actions: an episode opens the
 * viewer, a product opens a purchase dialog, and a series opens the series screen.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixDirections
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixEventHandler

class ZenvelixNavigationHandler : ZenvelixEventHandler() {

    override fun onEpisodeClick(episodeId: EpisodeId) {
        safeNavigate(ZenvelixDirections.actionToViewer(episodeId))
    }

    override fun onProductClick(product: Product) {
        safeNavigate(ZenvelixDirections.actionToPurchaseDialog(product))
    }

    override fun onSeriesClick(seriesId: SeriesId) {
        safeNavigate(ZenvelixDirections.actionToSeries(seriesId))
    }
}
