/*
 * Converts the CampaignFreeSeriesQuery response between JSON and its Data model through nested
 * adapter objects, one for each level: campaign list, series slice, series item and first volume.
 * Each fromJson loops on reader.selectName against its own level's RESPONSE_NAMES and keeps each
 * known field in a local. It builds the model once selectName yields anything other than a listed
 * index, and calls missingField, which throws, for any absent required field. Each toJson writes
 * the same keys in a fixed order. Child adapters are reached through obj(), which opens and closes
 * the JSON object around them, so no adapter here begins or ends its own object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.CampaignFreeSeriesQuery
import app.graphql2.CampaignFreeSeriesQuery.Data
import app.graphql2.CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume
import java.io.IOException
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.PlatformCodeAdapter

object FreeSeriesCampaignDataAdapter : Adapter<CampaignFreeSeriesQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignFreeSeriesQuery.Data {
        var cyvezoFreeSeriesCampaignList: List<Data.CyvezoFreeSeriesCampaignList>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null for the whole list, list() reads the array, and
                // obj() wraps each element's object so CampaignAdapter reads only its fields; the
                // elements themselves have no nullable() wrapper.
                0 -> cyvezoFreeSeriesCampaignList =
                    CampaignAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> return Data(cyvezoFreeSeriesCampaignList)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CampaignFreeSeriesQuery.Data
    ) {
        // Writes into an object the caller has already begun; a null list comes out as JSON null
        // through the nullable() wrapper.
        writer.name("cyvezoFreeSeriesCampaignList")
        CampaignAdapter.obj().list().nullable()
            .toJson(writer, customScalarAdapters, value.cyvezoFreeSeriesCampaignList)
    }

    /**
     * Adapts one campaign entry, in which seriesSlice, target and label are all required.
     */
    internal object CampaignAdapter : Adapter<Data.CyvezoFreeSeriesCampaignList> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data.CyvezoFreeSeriesCampaignList {
            var seriesSlice: Data.CyvezoFreeSeriesCampaignList.SeriesSlice? = null
            var target: CyvezoSeriesCampaignTarget? = null
            var label: String? = null

            while (true) {
                // Index values are positions in this object's own RESPONSE_NAMES, which the
                // unqualified name resolves to ahead of the outer list; for example the key
                // "label" yields 2.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> seriesSlice = SeriesSliceAdapter.obj().fromJson(reader, customScalarAdapters)
                    // target is read through PlatformCodeAdapter, which yields the
                    // CyvezoSeriesCampaignTarget stored here; toJson writes it back with the same
                    // adapter.
                    1 -> target = PlatformCodeAdapter.fromJson(reader, customScalarAdapters)
                    2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The checks run in this order and missingField throws, so when several
                        // fields are absent only the first is reported; an entry lacking both
                        // target and label fails naming "target".
                        if (seriesSlice == null) {
                            missingField(reader, "seriesSlice")
                        }
                        if (target == null) {
                            missingField(reader, "target")
                        }
                        if (label == null) {
                            missingField(reader, "label")
                        }
                        return Data.CyvezoFreeSeriesCampaignList(
                            seriesSlice,
                            target, label
                        )
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data.CyvezoFreeSeriesCampaignList
        ) {
            // Field order matches RESPONSE_NAMES, and the keys written here must stay identical to
            // those names for fromJson to read the output back.
            writer.name("seriesSlice")
            SeriesSliceAdapter.obj().toJson(writer, customScalarAdapters, value.seriesSlice)
            writer.name("target")
            PlatformCodeAdapter.toJson(writer, customScalarAdapters, value.target)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
        }

        /**
         * Adapts the seriesSlice object, in which totalCount and seriesList are both required.
         */
        private object SeriesSliceAdapter : Adapter<Data.CyvezoFreeSeriesCampaignList.SeriesSlice> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice {
                var totalCount: Int? = null
                var seriesList: List<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        // Unlike the top-level list, this list has no nullable() wrapper, and
                        // neither do its elements, so each element must be a JSON object.
                        1 -> seriesList = SeriesItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> {
                            // The test is against null, not zero, so a totalCount of 0 passes and
                            // only an absent key fails.
                            if (totalCount == null) {
                                missingField(reader, "totalCount")
                            }
                            if (seriesList == null) {
                                missingField(reader, "seriesList")
                            }
                            return Data.CyvezoFreeSeriesCampaignList.SeriesSlice(
                                totalCount, seriesList
                            )
                        }
                    }
                }
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice
            ) {
                writer.name("totalCount")
                IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
                writer.name("seriesList")
                SeriesItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
            }

            /**
             * Adapts one series entry: __typename, databaseId and title are required, while the
             * count and firstVolume stay null when absent or null.
             */
            private object SeriesItemAdapter : Adapter<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList> {
                @Throws(IOException::class)
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList {
                    var typename: String? = null
                    var databaseId: SeriesId? = null
                    var title: String? = null
                    var freeEpisodeOr0ptEpisodeCount: Int? = null
                    var firstVolume: FirstVolume? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            // databaseId is decoded by whatever adapter customScalarAdapters holds
                            // for SeriesIdType.type, so its JSON form depends on that
                            // registration; toJson uses the same lookup.
                            1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // NullableIntAdapter lets a JSON null through, and no missingField
                            // check follows for this field.
                            3 -> freeEpisodeOr0ptEpisodeCount =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            4 -> firstVolume = FirstVolumeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> {
                                // The error names the JSON key "__typename", although the local
                                // variable is called typename.
                                if (typename == null) {
                                    missingField(reader, "__typename")
                                }
                                if (databaseId == null) {
                                    missingField(reader, "databaseId")
                                }
                                if (title == null) {
                                    missingField(reader, "title")
                                }
                                return Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList(
                                    __typename = typename,
                                    databaseId = databaseId,
                                    title = title,
                                    freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                                    firstVolume = firstVolume
                                )
                            }
                        }
                    }
                }

                @Throws(IOException::class)
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("databaseId")
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("freeEpisodeOr0ptEpisodeCount")
                    NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                    writer.name("firstVolume")
                    FirstVolumeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstVolume)
                }

                /**
                 * Adapts firstVolume, whose only field is optional, so an empty object {} yields
                 * FirstVolume(null).
                 */
                private object FirstVolumeAdapter :
                    Adapter<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume> {
                    @Throws(IOException::class)
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume {
                        var thumbnailUriTemplate: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> {
                                    return Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume(
                                        thumbnailUriTemplate
                                    )
                                }
                            }
                        }
                    }

                    @Throws(IOException::class)
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume
                    ) {
                        writer.name("thumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                    }

                    /**
                     * This level's own key list; the fromJson above resolves RESPONSE_NAMES to
                     * this list, not to the enclosing ones.
                     */
                    private val RESPONSE_NAMES: List<String> = listOf<String>("thumbnailUriTemplate")
                }

                /**
                 * Each key's position is the index its branch in fromJson matches, from
                 * "__typename" at 0 to "firstVolume" at 4; reordering here without moving the
                 * branches would store values in the wrong fields.
                 */
                private val RESPONSE_NAMES: List<String> = listOf<String>(
                    "__typename",
                    "databaseId",
                    "title",
                    "freeEpisodeOr0ptEpisodeCount",
                    "firstVolume"
                )
            }

            /**
             * "totalCount" is index 0 and "seriesList" is index 1 in SeriesSliceAdapter.fromJson.
             */
            private val RESPONSE_NAMES: List<String> = listOf<String>("totalCount", "seriesList")
        }

        /**
         * Indices 0, 1 and 2 select seriesSlice, target and label in CampaignAdapter.fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesSlice", "target", "label")
    }

    /**
     * Top-level key list; its single entry is index 0 in fromJson above.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("cyvezoFreeSeriesCampaignList")
}
