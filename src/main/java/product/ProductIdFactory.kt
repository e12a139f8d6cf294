/*
 * Maps a product type and code to its id class: EPISODE to EpisodeId and VOLUME to VolumeId.
 */
package product

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.VolumeId

object ProductIdFactory {
    /**
     * Productの種類とコードからproductIdを生成する
     * @see ProductId.code
     */
    fun create(productType: ProductType, code: String): ProductId = when (productType) {
        // The when covers both enum entries, so adding a ProductType entry stops this from
        // compiling until it gets a branch.
        ProductType.EPISODE -> EpisodeId(code)
        ProductType.VOLUME -> VolumeId(code)
    }
}
