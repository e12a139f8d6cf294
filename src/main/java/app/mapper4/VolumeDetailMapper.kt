/*
 * Builds the volume detail model from its response entity, passing author, contents, latest
 * volumes, series and volume to their own mappers.
 */
package app.mapper4

import app.catalog.ResponseVolumeDetailModel
import app.data.model.ResponseVolumeDetailEntity

object VolumeDetailMapper {

    fun map(entity: ResponseVolumeDetailEntity): ResponseVolumeDetailModel {
        return ResponseVolumeDetailModel(
            author = entity.author.let { AuthorMapper.toAuthorModel(it) },
            contents = entity.contents.map { ContentMapper.toContent(it) },
            latestVolumes = entity.latestVolumes.let { VolumeListMapper.toVolumeList(it) },
            magazineLabel = entity.magazineLabel?.let { MagazineLabelMapper.toMagazineLabel(it) },
            series = entity.series.let { SeriesSummaryMapper.map(it) },
            volume = entity.volume.let { VolumeMapper.toVolume(it) }
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseVolumeDetailEntity): ResponseVolumeDetailModel = map(entity)
}
