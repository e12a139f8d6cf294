/*
 * Loads a page of a series' volumes from the API and combines it with the volumes recorded locally
 * as read, so each returned page has read marks applied. The paging entry point forwards nextTo
 * unchanged to loadVolumes. loadVolumes converts the order to a sort direction, maps the response,
 * and zips it with the read list.
 */
package app.repository

import app.network.api.SeriesVolumesApi
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.repository3.SeriesVolumePagingRepository
import app.repository4.SeriesVolumeRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.mapper4.VolumeInfoPageMapper
import app.catalog.SeriesVolumesModel
import app.sort.SortDirectionMapper

class SeriesVolumesRepositoryImpl
constructor(
    private val seriesVolumesApi: SeriesVolumesApi,
    private val readVolumeRepository: SeriesVolumeRepository
) : SeriesVolumePagingRepository {

    override fun fetchVolumesPaged(seriesId: SeriesId, order: RequestOrder, nextTo: Float?): Single<SeriesVolumesModel> = loadVolumes(seriesId, order, nextTo)

    // countPerPage keeps its null default because the only caller omits it.
    private fun loadVolumes(seriesId: SeriesId, order: RequestOrder, nextTo: Float?, countPerPage: Long? = null): Single<SeriesVolumesModel> {
        val volumes = seriesVolumesApi.fetchVolumes(
            seriesId.code,
            SortDirectionMapper.toSortDirection(order),
            countPerPage,
            nextTo
        )
            .map(VolumeInfoPageMapper::translate)

        val readList = readVolumeRepository.getVolumesBySeries(seriesId)
        // Both sources must succeed for zip to emit; a failure in either the API call or the
        // read-volume lookup fails the page.
        return Single.zip(volumes, readList, BiFunction { volumes, readVolumes -> volumes.markVolumesRead(readVolumes) })
    }
}
