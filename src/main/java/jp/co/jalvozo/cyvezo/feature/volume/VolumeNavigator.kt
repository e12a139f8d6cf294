/*
 * Defines the navigation targets the volume screen needs: a volume by VolumeId or string id, and a
 * purchase. Binding to a NavController comes from NavigatorBase.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import ui.navigation.NavigatorBase

abstract class VolumeNavigator : NavigatorBase() {
    abstract fun openVolume(volumeId: VolumeId)
    abstract fun openVolumeById(volumeId: String)
    abstract fun openPurchase(product: Product)
}
