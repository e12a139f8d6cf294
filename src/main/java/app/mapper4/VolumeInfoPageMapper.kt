/*
 * Converts one page of a series' volume list into the catalog model, mapping each volume info
 * entry through MagazineVolumeMapper in order and keeping the next-page flag.
 */
package app.mapper4

import app.catalog.SeriesVolumesModel
import app.data.model.ResponseSeriesVolumesEntity

object VolumeInfoPageMapper {

    fun map(entity: ResponseSeriesVolumesEntity): SeriesVolumesModel {
        return SeriesVolumesModel(
            hasNextPage = entity.hasNextPage,
            volumeInfoList = entity.volumeInfoList.map { MagazineVolumeMapper.toMagazineVolume(it) },
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseSeriesVolumesEntity): SeriesVolumesModel = map(entity)
}
