/*
 * Splits a volume's contents into a cover from the first entry and items from the rest, building
 * new objects on each access. An empty list makes leadContent throw.
 */
package app.volumes

import app.catalog.ContentModel
import app.catalog.VolumeDetail

data class TableOfVolumeContents(private val volume: VolumeDetail, private val contents: List<ContentModel>) {

    val contentItems: List<VolumeContentItem>
        get() = contents.drop(1).map { VolumeContentItem(volume, it) }

    val leadContent: VolumeCoverItem
        get() = VolumeCoverItem(volume, contents.first())
}
