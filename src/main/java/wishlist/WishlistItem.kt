package wishlist

import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import eventproperties.SeriesEventProperties

/**
 * A series added to the my list, as the add-to-wishlist attribution event reports it: key is the
 * code the event sends as its content id.
 */
data class WishlistItem(val seriesId: SeriesId, val key: String) : SeriesEventProperties {
    override fun volumeId(): VolumeId = VolumeId(key)
}
