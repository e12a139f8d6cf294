/*
 * Maps the UnlimitedTicketEnableSheetQuery result to and from JSON as an optional series summary
 * plus an optional end timestamp, which the DateTime scalar adapter decodes as a ZonedDateTime.
 * The outer fromJson collects both keys and hands the series object to the private
 * SeriesSummaryAdapter through obj(false).nullable(); that adapter then requires id, databaseId,
 * title and mylisted to be present. The date-time scalar and both id scalars are resolved on each
 * call from the customScalarAdapters passed in, not held in this object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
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
object SeriesWithChargeTicketAdapter : Adapter<Data2> {
    /**
     * The index of each name here is what selectName returns, so index 0 is the series branch and
     * index 1 is the date-time branch.
     */
    private val RESPONSE_FIELDS = listOf("series", "dralaTecEndAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var _series: Series? = null
        var _dralaTecEndAt: ZonedDateTime? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _series = SeriesSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // nullable() accepts a JSON null, and the conversion to ZonedDateTime belongs to
                // the adapter registered for DateTimeType.dateTimeType.
                1 -> _dralaTecEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val series = _series
        val dralaTecEndAt = _dralaTecEndAt
        // The arguments are positional, so they must stay in the parameter order of the Data2
        // constructor.
        return Data2(series, dralaTecEndAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("series")
        SeriesSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.series)

        writer.name("dralaTecEndAt")
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.dralaTecEndAt)
    }

    private object SeriesSummaryAdapter : Adapter<Series> {
        /**
         * This index order drives the when branches: id is 0, databaseId 1, title 2,
         * thumbnailUriTemplate 3 and mylisted 4.
         */
        private val RESPONSE_FIELDS = listOf("id", "databaseId", "title", "thumbnailUriTemplate", "mylisted")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _thumbnailUriTemplate: String? = null
            var _mylisted: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null and an absent key both leave the template null here.
                    3 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // thumbnailUriTemplate is passed through unchecked, while each of the other four
            // throws through missingField when absent, and id is checked first.
            val id = _id ?: missingField(reader, "id")
            val databaseId = _databaseId ?: missingField(reader, "databaseId")
            val title = _title ?: missingField(reader, "title")
            val mylisted = _mylisted ?: missingField(reader, "mylisted")
            // Positional arguments again, so swapping title and thumbnailUriTemplate in the
            // constructor would compile silently, since both are strings.
            return Series(id, databaseId, title, _thumbnailUriTemplate, mylisted)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("thumbnailUriTemplate")
            // When there is no template, a JSON null is written, so all five keys always appear in
            // the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.name("mylisted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
        }
    }
}
