/*
 * Holds the loaded volumes of a series across pages. plus concatenates pages, and each other
 * method builds a new model with the filtered or re-marked volumes while keeping hasNextPage.
 */
package app.catalog

import app.purchase3.VisibilityFilter
import app.reading.ReadStatus
import app.reading.ReadVolume
import product.ProductId

data class ResponseSeriesVolumesModel(
        val hasNextPage: Boolean,
        val volumeInfoList: List<VolumeInfo>
) {

    companion object {
        private val EMPTY = ResponseSeriesVolumesModel(false, emptyList())

        fun empty() = EMPTY
    }

    /**
     * The right operand's flag wins, so 3 volumes with true plus 2 volumes with false gives 5
     * volumes and false.
     */
    operator fun plus(volumes: ResponseSeriesVolumesModel): ResponseSeriesVolumesModel {
        return ResponseSeriesVolumesModel(
                hasNextPage = volumes.hasNextPage,
                volumeInfoList = volumeInfoList + volumes.volumeInfoList
        )
    }

    fun filterPurchased(purchasedSeriesFilter: VisibilityFilter): ResponseSeriesVolumesModel {
        // hasNextPage is kept even if filtering removes every volume on the loaded pages.
        return ResponseSeriesVolumesModel(
                hasNextPage,
                volumeInfoList.filter(purchasedSeriesFilter::isVolumeVisible)
        )
    }

    /**
     * An index outside 0 until count throws IndexOutOfBoundsException.
     */
    fun getVolume(position: Int): VolumeInfo = volumeInfoList[position]
    operator fun get(position: Int): VolumeInfo = getVolume(position)
    val count: Int get() = volumeInfoList.size
    /**
     * The number of the last volume loaded, where the next page starts; null when the list is empty.
     */
    val lastNumber: Float? get() = volumeInfoList.lastOrNull()?.ratingInfo?.rating

    fun markProductPurchased(productId: ProductId): ResponseSeriesVolumesModel {
        return ResponseSeriesVolumesModel(hasNextPage, volumeInfoList.map { volume ->
            if (productId == volume.productId) volume.markPurchased() else volume
        })
    }

    fun markVolumesRead(readVolumes: List<ReadVolume>): ResponseSeriesVolumesModel {
        // Only READ entries count, so a volume whose read status is anything else is left as it
        // is.
        val readVolumeIds = readVolumes
                .filter { volume -> volume.getReadStatus() == ReadStatus.READ }
                .map { it.getVolumeId() }

        return copy(
                volumeInfoList = volumeInfoList.map { volume ->
                    if (readVolumeIds.contains(volume.volumeId)) {
                        volume.markRead()
                    } else {
                        volume
                    }
                }
        )
    }
}
