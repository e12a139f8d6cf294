/*
 * Adds cover details for the first content of a volume: an optional image template built from the
 * thumbnail template, the published time for display, and the volume title.
 */
package app.volumes

import app.catalog.ContentModel
import app.catalog.VolumeDetail
import app.state.DisplayTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

class VolumeCoverItem(volumeDetailModel: VolumeDetail, contentModel: ContentModel) :
    VolumeContentItem(volumeDetailModel, contentModel) {

    /**
     * Kept here because the parent's volumeDetail is private and cannot be reached from this
     * subclass.
     */
    private val volumeDetail: VolumeDetail = volumeDetailModel

    val imageUriTemplate: ImageUriTemplate?
        get() {
            return volumeDetail.thumbnailUriTemplate?.let { ImageUriTemplate(it) }
        }

    val displayInfo: DisplayTime
        get() {
            return DisplayTime(volumeDetail.publishedAt)
        }

    val volumeTitle: String
        get() {
            return volumeDetail.title
        }
}
