/*
 * Converts between JSON and the RecommendSeriesListQuery.Data2 model by nesting adapters: the top
 * object reads the optional recommendedSeriesSlice, SeriesListAdapter reads its required
 * seriesList array, SeriesItemAdapter reads each array element, and SeriesAuthorAdapter reads each
 * element's author. Every fromJson follows the same pattern. It collects fields into local
 * nullables while selectName matches known keys, then calls missingField for any required field
 * still null, then builds the model. Each nested adapter is wrapped with obj(false), so the
 * wrapper opens and closes the JSON object and the inner code only handles keys. The toJson
 * methods walk the same tree and write every field in a fixed order, nulls included.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import app.graphql2.RecommendSeriesListQuery
import app.cyvezo.schema.SeriesIdType

object RecommendedSeriesSliceAdapter : Adapter<RecommendSeriesListQuery.Data2> {
    /**
     * Key order matters here: selectName returns a position in this list, and the when branches in
     * fromJson are keyed on those positions.
     */
    private val responseNames = listOf(
        "recommendedSeriesSlice",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendSeriesListQuery.Data2 {
        var _recommendedSeriesSlice: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice? = null
        while (true) {
            // Keys can arrive in any order, and any selectName result other than 0 ends the loop.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(responseNames)) {
                // nullable() turns a JSON null into null, and obj(false) opens and closes the
                // object around SeriesListAdapter, which only reads the keys.
                0 -> _recommendedSeriesSlice = SeriesListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so a missing key and an explicit null both leave
        // recommendedSeriesSlice null, and callers must handle an absent slice.
        return RecommendSeriesListQuery.Data2(
            recommendedSeriesSlice = _recommendedSeriesSlice
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendSeriesListQuery.Data2) {
        writer.name("recommendedSeriesSlice")
        // A null slice is written as a JSON null through nullable(), so the key always appears in
        // the output.
        SeriesListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.recommendedSeriesSlice)
    }

    /**
     * Reads the slice object, whose only field is the required seriesList array. It expects a
     * reader already inside the object, which the obj(false) wrapper in the parent arranges.
     */
    object SeriesListAdapter : Adapter<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice> {
        private val responseNames = listOf(
            "seriesList",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice {
            var _seriesList: List<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // list() reads the whole array. The elements are not wrapped in nullable(), so
                    // each one has to be an object. An empty array yields an empty list and passes
                    // the required check below.
                    0 -> _seriesList = SeriesItemAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so the !! below never sees null. This check fires when the
            // seriesList key never appeared in the object.
            if (_seriesList == null) {
                missingField(reader, "seriesList")
            }
            return RecommendSeriesListQuery.Data2.RecommendedSeriesSlice(
                seriesList = _seriesList!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice) {
            writer.name("seriesList")
            SeriesItemAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.seriesList)
        }

        private object SeriesItemAdapter : Adapter<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem> {
            /**
             * Positions 0 to 8 match the when branches in fromJson, so inserting or reordering a
             * name shifts every branch after it.
             */
            private val responseNames = listOf(
                "__typename",
                "databaseId",
                "title",
                "author",
                "freeEpisodeOr0ptEpisodeCount",
                "shortDescription",
                "supportsTicket",
                "thumbnailUriTemplate",
                "subThumbnailSquareWithLogo",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem {
                // Locals start as null so that the checks after the loop can tell which keys never
                // arrived.
                var __typename: String? = null
                var _databaseId: SeriesId? = null
                var _title: String? = null
                var _author: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author? = null
                var _freeEpisodeOr0ptEpisodeCount: Int? = null
                var _shortDescription: String? = null
                var _supportsTicket: Boolean? = null
                var _thumbnailUriTemplate: String? = null
                var _subThumbnailSquareWithLogo: String? = null
                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // databaseId is a custom scalar. Its adapter is looked up in
                        // customScalarAdapters under SeriesIdType.type, so decoding depends on
                        // what the caller registered there.
                        1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> _author = SeriesAuthorAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        // Fields 4 to 8 use Nullable adapters and have no missingField check, so
                        // an absent key and a JSON null both end up as null in the model.
                        4 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        5 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        6 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        7 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        8 -> _subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only __typename, databaseId, title and author are required. The first one found
                // missing throws, so the later checks do not run and the error names only that
                // field.
                if (__typename == null) {
                    missingField(reader, "__typename")
                }
                if (_databaseId == null) {
                    missingField(reader, "databaseId")
                }
                if (_title == null) {
                    missingField(reader, "title")
                }
                if (_author == null) {
                    missingField(reader, "author")
                }
                return RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem(
                    __typename = __typename!!,
                    databaseId = _databaseId!!,
                    title = _title!!,
                    author = _author!!,
                    freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,
                    shortDescription = _shortDescription,
                    supportsTicket = _supportsTicket,
                    thumbnailUriTemplate = _thumbnailUriTemplate,
                    subThumbnailSquareWithLogo = _subThumbnailSquareWithLogo
                )
            }

            /**
             * Writes all nine keys in list order, with null for empty optional fields, so the
             * output always has the full shape even though fromJson accepts missing optional keys.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("databaseId")
                // Uses the same registered SeriesId adapter as fromJson, so a round trip relies on
                // that adapter encoding what it decodes.
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)

                writer.name("author")
                SeriesAuthorAdapter.obj(false).toJson(writer, customScalarAdapters, value.author)

                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)

                writer.name("shortDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)

                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

                writer.name("subThumbnailSquareWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }

            /**
             * Reads the author object, which carries only a required name string, and is reached
             * through obj(false) from SeriesItemAdapter.
             */
            private object SeriesAuthorAdapter : Adapter<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author> {
                private val responseNames = listOf(
                    "name",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author {
                    var _name: String? = null
                    while (true) {
                        when (reader.selectName(responseNames)) {
                            0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // An author object without a name key makes the whole series item fail, and
                    // with it the whole seriesList read.
                    if (_name == null) {
                        missingField(reader, "name")
                    }
                    return RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author(
                        name = _name!!
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author) {
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }
            }
        }
    }
}
