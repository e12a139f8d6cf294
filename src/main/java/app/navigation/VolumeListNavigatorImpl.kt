package app.navigation

import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListFragmentDirections
import jp.co.jalvozo.cyvezo.feature.volume.VolumeNavigator

/**
 * Navigation from the volume list (VolumeDetailViewModel2, the view model VolumeListFragment
 * asks for): a volume opens in the viewer (also right after its purchase), its detail by id, or
 * its purchase.
 */
class VolumeListNavigatorImpl : VolumeNavigator() {
    override fun openVolume(volumeId: VolumeId) = navigateSafe(
        VolumeListFragmentDirections.actionVolumeListToViewer(bookId = volumeId, bookType = NavViewerBookType.volume)
    )

    override fun openVolumeById(volumeId: String) = navigateSafe(VolumeListFragmentDirections.actionVolumeListToVolumeDetail(volumeId))

    override fun openPurchase(product: Product) = navigateSafe(VolumeListFragmentDirections.actionVolumeListToPurchase(product))
}
