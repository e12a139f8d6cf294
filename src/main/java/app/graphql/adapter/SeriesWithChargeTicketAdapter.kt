package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.UnlimitedTicketEnableSheetQuery.Data2
import app.graphql2.UnlimitedTicketEnableSheetQuery.Data2.Series
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes the UnlimitedTicketEnableSheetQuery result. Both series and
 * dralaTecEndAt may be absent, and neither gets a fallback.
 */
object SeriesWithChargeTicketAdapter : r1.a_2<Data2> {
    private val RESPONSE_FIELDS = listOf("series", "dralaTecEndAt")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2 {
        var _series: Series? = null
        var _dralaTecEndAt: ZonedDateTime? = null
        while (true) {
            when (reader.a2(RESPONSE_FIELDS)) {
                0 -> _series = r1.b_2.b(r1.b_2.d(SeriesSummaryAdapter, false, 1, null)).a(reader, customScalarAdapters)
                // The end time comes from the DateTime scalar adapter registered in
                // customScalarAdapters, typed as ZonedDateTime.
                1 -> _dralaTecEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent series or end time reaches Data2 as null rather than going to r1.f.a.
        val series = _series
        val dralaTecEndAt = _dralaTecEndAt
        return Data2(series, dralaTecEndAt)
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2) {
        writer.y1("series")
        r1.b_2.b(r1.b_2.d(SeriesSummaryAdapter, false, 1, null)).b(writer, customScalarAdapters, value.series)

        writer.y1("dralaTecEndAt")
        r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).b(writer, customScalarAdapters, value.dralaTecEndAt)
    }

    private object SeriesSummaryAdapter : r1.a_2<Series> {
        /**
         * Branch numbers 0 to 4 are positions in this list. Keep them aligned when adding fields.
         */
        private val RESPONSE_FIELDS = listOf("id", "databaseId", "title", "thumbnailUriTemplate", "mylisted")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Series {
            var _id: String? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _thumbnailUriTemplate: String? = null
            var _mylisted: Boolean? = null
            while (true) {
                when (reader.a2(RESPONSE_FIELDS)) {
                    0 -> _id = (customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters))?.value
                    // databaseId is kept as the SeriesId from its own scalar adapter, while id is
                    // reduced to the String inside Id.
                    1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                    2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                    3 -> _thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                    4 -> _mylisted = r1.b_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, databaseId, title and mylisted are required. thumbnailUriTemplate has no
            // fallback and is passed on even when null.
            val id = _id ?: r1.f.a(reader, "id")
            val databaseId = _databaseId ?: r1.f.a(reader, "databaseId")
            val title = _title ?: r1.f.a(reader, "title")
            val mylisted = _mylisted ?: r1.f.a(reader, "mylisted")
            return Series(id, databaseId, title, _thumbnailUriTemplate, mylisted)
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Series) {
            writer.y1("id")
            customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, Id.of(value.id))

            writer.y1("databaseId")
            customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)

            writer.y1("title")
            r1.b_2.a.b(writer, customScalarAdapters, value.title)

            // The key is written even when thumbnailUriTemplate is null.
            writer.y1("thumbnailUriTemplate")
            r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.y1("mylisted")
            r1.b_2.f.b(writer, customScalarAdapters, value.mylisted)
        }
    }
}
