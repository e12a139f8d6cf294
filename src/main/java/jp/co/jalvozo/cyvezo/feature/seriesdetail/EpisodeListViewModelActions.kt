package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.catalog.BannerModel
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import ui.navigation.NavigatorBase

/**
 * Every action the episode list can trigger, each left for a subclass to supply.
 */
abstract class EpisodeListViewModelActions : NavigatorBase() {

    abstract fun onBack()
    abstract fun showSeries(seriesId: SeriesId)
    abstract fun onRefresh()

    abstract fun openSeriesDetail(seriesId: SeriesId)
    /**
     * The seriesId and authorId pair here and in onSeriesSelected matches the two required
     * arguments of EpisodeListFragmentArgs.
     */
    abstract fun openEpisodeList(seriesId: SeriesId, authorId: AuthorId)
    abstract fun openVolumeDetail(volumeId: String)
    abstract fun openFirstEpisode()
    abstract fun openSeriesInfo(seriesId: SeriesId)
    abstract fun onBannerClicked(bannerModel: BannerModel)
    abstract fun openPurchase()
    abstract fun openMagazine(magazineId: String)
    abstract fun toggleFollow()
    abstract fun openAuthor(author: AuthorModel)
    abstract fun onSeriesSelected(seriesId: SeriesId, authorId: AuthorId)
    abstract fun openViewer(bookId: BookId, purchasedType: PurchasedType)
    abstract fun onShare()
    abstract fun purchaseProduct(product: Product)
}
