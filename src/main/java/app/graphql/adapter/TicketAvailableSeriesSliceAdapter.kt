/*
 * Converts the TicketSeriesListQuery response between JSON and its Data model through nested
 * adapter objects for the optional ticketAvailableSeriesSlice, its required seriesList, each
 * series entry and that entry's author. Each fromJson loops on reader.selectName against its own
 * level's RESPONSE_NAMES and keeps fields in locals until selectName yields an index that is not
 * listed. At that point it either throws through missingField for an absent required field or
 * builds the model. Each toJson writes the same keys in the same order. Child adapters are wrapped
 * in obj(), which opens and closes their JSON object, so the adapters themselves only read and
 * write fields.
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
import app.graphql2.TicketSeriesListQuery
import app.graphql2.TicketSeriesListQuery.Data
import java.io.IOException
import app.cyvezo.schema.SeriesIdType

object TicketAvailableSeriesSliceAdapter : Adapter<TicketSeriesListQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketSeriesListQuery.Data {
        var ticketAvailableSeriesSlice: Data.TicketAvailableSeriesSlice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketAvailableSeriesSlice = SeriesListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return Data(ticketAvailableSeriesSlice)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketSeriesListQuery.Data) {
        writer.name("ticketAvailableSeriesSlice")
        SeriesListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticketAvailableSeriesSlice)
    }

    /**
     * Adapts the slice object, whose one field seriesList is required; a slice without that key
     * fails in fromJson.
     */
    internal object SeriesListAdapter : Adapter<Data.TicketAvailableSeriesSlice> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.TicketAvailableSeriesSlice {
            var seriesList: List<Data.TicketAvailableSeriesSlice.SeriesList>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Elements are read through obj() with no nullable(), so each array entry must
                    // be a series object; an empty array gives an empty list and passes the check
                    // below.
                    0 -> seriesList = SeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> {
                        if (seriesList == null) {
                            missingField(reader, "seriesList")
                        }
                        return Data.TicketAvailableSeriesSlice(seriesList)
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data.TicketAvailableSeriesSlice
        ) {
            // list() and obj() around each element make every series come out as its own JSON
            // object inside an array.
            writer.name("seriesList")
            SeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
        }

        /**
         * Adapts one series entry with nine keys: __typename, databaseId, title and author are
         * required, and the other five stay null when absent or null.
         */
        private object SeriesAdapter : Adapter<Data.TicketAvailableSeriesSlice.SeriesList> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): Data.TicketAvailableSeriesSlice.SeriesList {
                var typename: String? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var author: Data.TicketAvailableSeriesSlice.SeriesList.Author? = null
                var freeEpisodeOr0ptEpisodeCount: Int? = null
                var shortDescription: String? = null
                var supportsTicket: Boolean? = null
                var thumbnailUriTemplate: String? = null
                var subThumbnailSquareWithLogo: String? = null

                while (true) {
                    // Branch numbers are positions in this object's RESPONSE_NAMES; for example
                    // the key "supportsTicket" selects 6, which stores its value through
                    // NullableBooleanAdapter.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // databaseId is decoded by the adapter that customScalarAdapters holds for
                        // SeriesIdType.type; toJson uses the same lookup.
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // Unlike the optional fields, author has no nullable() wrapper, and an
                        // absent key reaches missingField below.
                        3 -> author = AuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                        4 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        // NullableStringAdapter accepts JSON null, and no check follows, so
                        // shortDescription, thumbnailUriTemplate and subThumbnailSquareWithLogo
                        // stay null if absent.
                        5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        6 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        7 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        8 -> subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> {
                            // The checks run in this order and missingField throws, so an entry
                            // missing both title and author fails naming "title".
                            if (typename == null) {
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
                            return Data.TicketAvailableSeriesSlice.SeriesList(
                                __typename = typename,
                                databaseId = databaseId,
                                title = title,
                                author = author,
                                freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                                shortDescription = shortDescription,
                                supportsTicket = supportsTicket,
                                thumbnailUriTemplate = thumbnailUriTemplate,
                                subThumbnailSquareWithLogo = subThumbnailSquareWithLogo
                            )
                        }
                    }
                }
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Data.TicketAvailableSeriesSlice.SeriesList
            ) {
                // Keys and their order match RESPONSE_NAMES, so output written here reads back
                // through the same branches in fromJson.
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("author")
                AuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.name("shortDescription")
                // Optional fields are still written when null, as an explicit JSON null through
                // the nullable built-in adapters.
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("subThumbnailSquareWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }

            /**
             * Adapts the author object, whose one required field is name; an empty object {} fails
             * naming "name".
             */
            private object AuthorAdapter : Adapter<Data.TicketAvailableSeriesSlice.SeriesList.Author> {
                @Throws(IOException::class)
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): Data.TicketAvailableSeriesSlice.SeriesList.Author {
                    var name: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> {
                                if (name == null) {
                                    missingField(reader, "name")
                                }
                                return Data.TicketAvailableSeriesSlice.SeriesList.Author(name)
                            }
                        }
                    }
                }

                @Throws(IOException::class)
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: Data.TicketAvailableSeriesSlice.SeriesList.Author
                ) {
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }

                /**
                 * This level's own key list; inside AuthorAdapter the unqualified RESPONSE_NAMES
                 * resolves here rather than to the enclosing series list.
                 */
                private val RESPONSE_NAMES: List<String> = listOf<String>("name")
            }

            /**
             * Each key's index is the branch it selects in SeriesAdapter.fromJson, from
             * "__typename" at 0 to "subThumbnailSquareWithLogo" at 8; any change here must move
             * the matching branch.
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
                "subThumbnailSquareWithLogo"
            )
        }

        /**
         * Single key for the slice; "seriesList" is index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesList")
    }

    /**
     * Top-level key list; "ticketAvailableSeriesSlice" is index 0 in fromJson above.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("ticketAvailableSeriesSlice")
}
