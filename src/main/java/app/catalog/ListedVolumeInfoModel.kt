/*
 * Wraps a volume detail and its author as one catalog list row, exposing the volume's id and its
 * purchase and read state. Each update returns a new instance that keeps the author and holds an
 * updated copy of the volume.
 */
package app.catalog

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.VolumeId
import product.ProductId

data class ListedVolumeInfo(private val author: AuthorModel, val volume: VolumeDetailModel) {

    val volumeId: VolumeId = volume.volumeId
    /**
     * The purchase and read flags are captured once at construction, so they always match the
     * wrapped volume.
     */
    private val purchased: Boolean = volume.isPurchased
    val isPurchased: Boolean get() = purchased
    private val read: Boolean = volume.hasRead
    val isRead: Boolean get() = read
    val volumeKey: ProductId get() = volume.volumeId

    fun withUnread(): ListedVolumeInfo = ListedVolumeInfo(author, volume.withUnread())
    fun withRead(): ListedVolumeInfo = ListedVolumeInfo(author, volume.withRead())

    /** The product key of this volume (the volume id). */
    val productId: ProductId get() = volumeKey

    /** The volume whose number pages the list (series/{id}/volumes?sort=number&next_to=). */
    val ratingInfo: VolumeDetailModel get() = volume

    /**
     * Delegates to withUnread, which both marks the volume purchased and clears its read flag.
     */
    fun markPurchased(): ListedVolumeInfo = withUnread()

    fun markRead(): ListedVolumeInfo = withRead()
}
