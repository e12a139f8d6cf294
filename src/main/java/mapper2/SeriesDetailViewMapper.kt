/*
 * Converts series-detail-view records into SeriesTime values, pairing a SeriesId wrapped around
 * the raw series id with the record's updatedAt; mapList keeps the list's order.
 */
package mapper2

import app.model.time.SeriesTime
import com.torritor.cyvezo.app.datastore.record.SeriesDetailViewRecord
import com.torritor.cyvezo.domain.model.id.SeriesId

object SeriesDetailViewMapper {
    fun map(record: SeriesDetailViewRecord): SeriesTime = SeriesTime(SeriesId(record.seriesId), record.updatedAt)

    fun mapList(records: List<SeriesDetailViewRecord>): List<SeriesTime> = records.map(::map)
}
