/*
 * Defines the navigation surface of the series detail ViewModel. Subclasses implement the abstract
 * actions, and the concrete methods below either forward to those actions under other names or
 * navigate directly. attach hands the lifecycle owner and the NavController to the base class's
 * bind. share and the methods that call safeNavigate depend on that base class for the controller
 * and its context.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.catalog.BannerModel
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import ui.navigation.NavigatorBase
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.navigation3.AppLinks
import app.navigation3.R
import com.torritor.cyvezo.domain.model.id.EpisodeId

abstract class EpisodeListViewModelActions : NavigatorBase() {

    /**
     * Several forwarding methods below call these actions under different names. A change to an
     * action therefore reaches every name that maps to it.
     */
    abstract fun onBack()
    abstract fun showSeries(seriesId: SeriesId)
    abstract fun onRefresh()

    abstract fun openSeriesDetail(seriesId: SeriesId)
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

    // The series detail ViewModel navigates by the names below; each goes to the action above
    // that opens the same screen, or straight to the graph's destination where none does.
    fun attach(lifecycleOwner: LifecycleOwner, navController: NavController) = bind(lifecycleOwner, navController)
    fun share(info: SeriesShareInfo) = withNavController {
        // The system share sheet, with the series' title and the link of its page on the app's site.
        val link = AppLinks.holder.privacyUri.buildUpon().appendPath("series").appendPath(info.key).build()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${info.label} $link")
        // Passing null to createChooser leaves the chooser without a custom title.
        // FLAG_ACTIVITY_NEW_TASK is needed when this context is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    fun openBanner(banner: BannerModel) = onBannerClicked(banner)
    fun navigateToSeriesList() = openPurchase()
    fun navigateToSearch() = onRefresh()
    fun openVolume(volumeId: String) = openVolumeDetail(volumeId)
    fun navigateToSignUp(seriesId: SeriesId) = openSeriesInfo(seriesId)
    /**
     * ActionOnlyNavDirections carries only the id, so this destination and the one opened by
     * openMagazineLabelList get no arguments.
     */
    fun openMyListBonus() = safeNavigate(ActionOnlyNavDirections(R.id.actionMyToMyListBonus))
    fun openFriendInvitation() = safeNavigate(SeriesDetailDirections.friendInvitation())
    fun openMagazineLabel(magazineLabelDatabaseId: String) = openMagazine(magazineLabelDatabaseId)
    fun openMagazineLabelList() = safeNavigate(ActionOnlyNavDirections(R.id.premium_fragment))
    fun enableDralaTec(seriesId: SeriesId) = showSeries(seriesId)
    fun navigateToSeries(seriesId: SeriesId) = openSeriesDetail(seriesId)
    fun navigateToAuthor(seriesId: SeriesId, authorId: AuthorId) = onSeriesSelected(seriesId, authorId)
    fun navigateToSeriesAuthor(seriesId: SeriesId, authorId: AuthorId) = openEpisodeList(seriesId, authorId)
    fun navigateToPurchase(episodeId: EpisodeId, purchasedType: PurchasedType) = openViewer(episodeId, purchasedType)
    fun navigateToProductPurchase(product: Product) = purchaseProduct(product)
}
