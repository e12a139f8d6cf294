package app.navigation

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragmentDirections
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListEventHandler

/**
 * Navigation from the volume detail screen (VolumeDetailViewModel).
 */
class VolumeDetailNavigatorImpl : VolumeListEventHandler() {
    override fun showAuthor(author: AuthorModel) =
        navigateSafe(VolumeDetailFragmentDirections.actionVolumeDetailToTorleVia(author))

    override fun showSeries(seriesId: SeriesId, authorId: AuthorId) =
        navigateSafe(VolumeDetailFragmentDirections.actionVolumeDetailToVolumeList(seriesId, authorId))

    // Reading a volume (navigateToViewer, or after its purchase) opens it in the viewer.
    override fun showVolume(volumeId: VolumeId) = navigateSafe(
        VolumeDetailFragmentDirections.actionVolumeDetailToViewer(bookId = volumeId, bookType = NavViewerBookType.volume)
    )

    // Another volume of the list opens its own detail screen over this one (navigateSafe would skip
    // it: the destination is the one shown).
    override fun showVolumeById(volumeIdString: String) = withNavController {
        navigate(VolumeDetailFragmentDirections.actionVolumeDetailToVolumeDetail(volumeIdString))
    }

    override fun purchase(product: Product) =
        navigateSafe(VolumeDetailFragmentDirections.actionVolumeDetailToPurchase(product))
}
