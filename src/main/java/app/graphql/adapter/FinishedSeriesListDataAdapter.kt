/*
 * Reads and writes the JSON response data of FinishedSeriesListQuery through Apollo's Adapter
 * interface, with one nested adapter object for each level of the result: finishedSeriesList holds
 * seriesSlice, which holds a seriesList array of series entries, each with an author object.
 * Parsing walks down that chain: each fromJson loop asks reader.selectName for the next key it
 * knows and hands that value to the adapter for the level below. toJson retraces the same chain
 * and writes keys in the same fixed order. Only the top-level finishedSeriesList may be null or
 * absent; every level beneath it must be present, or missingField ends the parse with an
 * exception. The adapters keep no state between calls beyond their fixed name lists.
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
import app.cyvezo.schema.SeriesIdType
import app.graphql2.FinishedSeriesListQuery
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Top-level adapter for the query's Data2. It reads only the finishedSeriesList key and hands the
 * nested object to SeriesSliceAdapter.
 */
object FinishedSeriesListDataAdapter : Adapter<FinishedSeriesListQuery.Data2> {
    /**
     * The position of a name in this list is the index selectName returns, so the list must stay
     * in step with the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("finishedSeriesList")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FinishedSeriesListQuery.Data2 {
        // Stays null both when the key is absent and when its value is JSON null; the two cases
        // are not told apart.
        var finishedSeriesList: FinishedSeriesListQuery.Data2.FinishedSeriesList? = null
        while (true) {
            // selectName yields the index of the next known key. Any other result, such as -1 once
            // the object has no more names, leaves the loop through the else branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around SeriesSliceAdapter, and
                // nullable() turns a JSON null into a Kotlin null without calling it. If the key
                // occurs twice, the later value wins.
                0 -> finishedSeriesList = SeriesSliceAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters,
                )
                else -> break
            }
        }
        // There is no missingField check here, so {} and {"finishedSeriesList": null} both give
        // Data2(finishedSeriesList = null) rather than an exception.
        return FinishedSeriesListQuery.Data2(
            finishedSeriesList = finishedSeriesList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FinishedSeriesListQuery.Data2,
    ) {
        // Writes only the name and its value, so the caller must already have opened the enclosing
        // object. A null finishedSeriesList is written as JSON null, and the key is still emitted.
        writer.name("finishedSeriesList")
        SeriesSliceAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.finishedSeriesList,
        )
    }

    /**
     * Parses the finishedSeriesList object, whose single seriesSlice key is required.
     */
    internal object SeriesSliceAdapter : Adapter<FinishedSeriesListQuery.Data2.FinishedSeriesList> {
        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesSlice")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): FinishedSeriesListQuery.Data2.FinishedSeriesList {
            var seriesSlice: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> seriesSlice =
                        SeriesListAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so an absent seriesSlice aborts the whole parse. Past this
            // check the compiler smart-casts seriesSlice to non-null for the constructor.
            if (seriesSlice == null) {
                missingField(reader, "seriesSlice")
            }
            return FinishedSeriesListQuery.Data2.FinishedSeriesList(
                seriesSlice = seriesSlice,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FinishedSeriesListQuery.Data2.FinishedSeriesList,
        ) {
            writer.name("seriesSlice")
            SeriesListAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.seriesSlice,
            )
        }

        /**
         * Parses seriesSlice, whose only key, seriesList, is a required array.
         */
        private object SeriesListAdapter :
            Adapter<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("seriesList")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice {
                var seriesList: List<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList>? =
                    null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // list() reads a JSON array and applies SeriesAdapter, wrapped in obj(),
                        // to each element. An empty array [] gives an empty list that passes the
                        // null check below, while a missing key does not.
                        0 -> seriesList = SeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (seriesList == null) {
                    missingField(reader, "seriesList")
                }
                return FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice(
                    seriesList = seriesList,
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice,
            ) {
                writer.name("seriesList")
                // Writes every entry as its own object, in list order.
                SeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
            }

            /**
             * Parses one series entry. Four of its keys are required, and the other five may be
             * null or missing.
             */
            private object SeriesAdapter :
                Adapter<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList> {
                /**
                 * Order matters: __typename is index 0 and subThumbnailSquareWithLogo is index 8,
                 * matching the branches in fromJson, and toJson writes the keys in this same
                 * order.
                 */
                private val RESPONSE_NAMES: List<String> = listOf<String>(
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

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList {
                    // Every field starts null, so after the loop a null means the key never
                    // arrived or, for the nullable fields, arrived as null.
                    var __typename: String? = null
                    var databaseId: SeriesId? = null
                    var title: String? = null
                    var author: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author? =
                        null
                    var freeEpisodeOr0ptEpisodeCount: Int? = null
                    var shortDescription: String? = null
                    var supportsTicket: Boolean? = null
                    var thumbnailUriTemplate: String? = null
                    var subThumbnailSquareWithLogo: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            // SeriesId is a custom scalar, so its adapter is looked up in
                            // customScalarAdapters by SeriesIdType.type. An adapter for that type
                            // must be registered for both parsing and writing to work.
                            1 -> databaseId =
                                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> author = AuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                            // The Nullable adapters accept a JSON null. For example,
                            // "freeEpisodeOr0ptEpisodeCount": null leaves the count null, exactly
                            // as if the key were absent.
                            4 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            6 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            7 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            8 -> subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Only __typename, databaseId, title and author are checked. Each missingField
                    // call throws, which also lets the compiler treat these four as non-null in
                    // the constructor below.
                    if (__typename == null) {
                        missingField(reader, "__typename")
                    }
                    if (databaseId == null) {
                        missingField(reader, "databaseId")
                    }
                    if (title == null) {
                        missingField(reader, "title")
                    }
                    if (author == null) {
                        missingField(reader, "author")
                    }
                    // A response with just the four required keys produces an entry whose other
                    // five properties are null.
                    return FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList(
                        __typename = __typename,
                        databaseId = databaseId,
                        title = title,
                        author = author,
                        freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                        shortDescription = shortDescription,
                        supportsTicket = supportsTicket,
                        thumbnailUriTemplate = thumbnailUriTemplate,
                        subThumbnailSquareWithLogo = subThumbnailSquareWithLogo,
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList,
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("databaseId")
                    // Uses the same registered scalar adapter as fromJson, so a value written here
                    // can be read back by it.
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(
                        writer,
                        customScalarAdapters,
                        value.databaseId,
                    )
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("author")
                    AuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
                    writer.name("freeEpisodeOr0ptEpisodeCount")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.freeEpisodeOr0ptEpisodeCount,
                    )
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
                 * Parses the author object, whose single name key is required.
                 */
                private object AuthorAdapter :
                    Adapter<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author> {
                    private val RESPONSE_NAMES: List<String> = listOf<String>("name")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters,
                    ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author {
                        var name: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // An author object without name, such as {}, throws here even though the
                        // author key itself was present.
                        if (name == null) {
                            missingField(reader, "name")
                        }
                        return FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author(
                            name = name,
                        )
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author,
                    ) {
                        // Written through StringAdapter, so name is expected to be non-null here.
                        writer.name("name")
                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                    }
                }
            }
        }
    }
}
