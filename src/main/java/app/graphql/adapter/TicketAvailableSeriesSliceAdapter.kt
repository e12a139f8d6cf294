package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.TicketSeriesListQuery
import app.graphql2.TicketSeriesListQuery.Data
import java.io.IOException
import app.cyvezo.schema.SeriesIdType

/**
 * Maps the query's Data to and from the reader and writer, one object per nesting level. Each
 * level keeps its own RESPONSE_NAMES list of the keys it knows.
 */
object TicketAvailableSeriesSliceAdapter : r1.a_2<TicketSeriesListQuery.Data> {
    @Throws(IOException::class)
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): TicketSeriesListQuery.Data {
        // Stays null when the key never appears. Unlike the nested levels, this level checks for
        // no required field.
        var ticketAvailableSeriesSlice: Data.TicketAvailableSeriesSlice? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means
            // renumbering these branches. Any other result ends the object.
            when (reader.a2(RESPONSE_NAMES)) {
                // The wrapper chain around SeriesListAdapter is repeated in b. Keep the two
                // identical so reading and writing stay in step.
                0 -> ticketAvailableSeriesSlice = r1.b_2.b(r1.b_2.d(SeriesListAdapter)).a(reader, customScalarAdapters)
                else -> return Data(ticketAvailableSeriesSlice)
            }
        }
    }

    @Throws(IOException::class)
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: TicketSeriesListQuery.Data) {
        writer.y1("ticketAvailableSeriesSlice")
        r1.b_2.b(r1.b_2.d(SeriesListAdapter)).b(writer, customScalarAdapters, value.ticketAvailableSeriesSlice)
    }

    /**
     * Each nested object declares its own private RESPONSE_NAMES. Kotlin lets a nested object see
     * its enclosing object's private members, so deleting an inner list would silently bind to the
     * outer one instead of failing to compile.
     */
    private object SeriesListAdapter : r1.a_2<Data.TicketAvailableSeriesSlice> {
        @Throws(IOException::class)
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data.TicketAvailableSeriesSlice {
            var seriesList: List<Data.TicketAvailableSeriesSlice.SeriesList>? = null
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    // This level wraps SeriesAdapter differently from the top level's wrapping of
                    // SeriesListAdapter. b must use the same chain.
                    0 -> seriesList = r1.b_2.a(r1.b_2.d(SeriesAdapter)).a(reader, customScalarAdapters)
                    else -> {
                        // The check runs only once the loop leaves, so keys may arrive in any
                        // order. seriesList is the only key this level requires.
                        if (seriesList == null) {
                            r1.f.a(reader, "seriesList")
                        }
                        return Data.TicketAvailableSeriesSlice(seriesList)
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: Data.TicketAvailableSeriesSlice
        ) {
            writer.y1("seriesList")
            r1.b_2.a(r1.b_2.d(SeriesAdapter)).b(writer, customScalarAdapters, value.seriesList)
        }

        private object SeriesAdapter : r1.a_2<Data.TicketAvailableSeriesSlice.SeriesList> {
            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): Data.TicketAvailableSeriesSlice.SeriesList {
                // All nine start null and are filled as their keys arrive. A repeated key
                // overwrites the earlier value.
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
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> typename = r1.b_2.a.a(reader, customScalarAdapters)
                        // databaseId goes through customScalarAdapters with SeriesIdType.type
                        // rather than a fixed adapter. The write side uses the same lookup and
                        // must keep doing so.
                        1 -> databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                        2 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                        3 -> author = r1.b_2.d(AuthorAdapter).a(reader, customScalarAdapters)
                        4 -> freeEpisodeOr0ptEpisodeCount = r1.b_2.k.a(reader, customScalarAdapters)
                        5 -> shortDescription = r1.b_2.i.a(reader, customScalarAdapters)
                        6 -> supportsTicket = r1.b_2.l.a(reader, customScalarAdapters)
                        7 -> thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                        8 -> subThumbnailSquareWithLogo = r1.b_2.i.a(reader, customScalarAdapters)
                        else -> {
                            // Only __typename, databaseId, title and author are checked. The other
                            // five reach SeriesList as null when their keys are absent.
                            if (typename == null) {
                                r1.f.a(reader, "__typename")
                            }
                            if (databaseId == null) {
                                r1.f.a(reader, "databaseId")
                            }
                            if (title == null) {
                                r1.f.a(reader, "title")
                            }
                            if (author == null) {
                                r1.f.a(reader, "author")
                            }
                            return Data.TicketAvailableSeriesSlice.SeriesList(
                                typename = typename,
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
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Data.TicketAvailableSeriesSlice.SeriesList
            ) {
                // Keys are written in RESPONSE_NAMES order, each name followed by its value, with
                // optional fields included.
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.typename)
                writer.y1("databaseId")
                customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
                writer.y1("title")
                r1.b_2.a.b(writer, customScalarAdapters, value.title)
                writer.y1("author")
                r1.b_2.d(AuthorAdapter).b(writer, customScalarAdapters, value.author)
                writer.y1("freeEpisodeOr0ptEpisodeCount")
                r1.b_2.k.b(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.y1("shortDescription")
                r1.b_2.i.b(writer, customScalarAdapters, value.shortDescription)
                writer.y1("supportsTicket")
                r1.b_2.l.b(writer, customScalarAdapters, value.supportsTicket)
                writer.y1("thumbnailUriTemplate")
                r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.y1("subThumbnailSquareWithLogo")
                r1.b_2.i.b(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }

            private object AuthorAdapter : r1.a_2<Data.TicketAvailableSeriesSlice.SeriesList.Author> {
                @Throws(IOException::class)
                override fun a(
                    reader: v1.f,
                    customScalarAdapters: r1.v_2
                ): Data.TicketAvailableSeriesSlice.SeriesList.Author {
                    // name is the only field of Author, and it is required.
                    var name: String? = null
                    while (true) {
                        when (reader.a2(RESPONSE_NAMES)) {
                            0 -> name = r1.b_2.a.a(reader, customScalarAdapters)
                            else -> {
                                if (name == null) {
                                    r1.f.a(reader, "name")
                                }
                                return Data.TicketAvailableSeriesSlice.SeriesList.Author(name)
                            }
                        }
                    }
                }

                @Throws(IOException::class)
                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2,
                    value: Data.TicketAvailableSeriesSlice.SeriesList.Author
                ) {
                    writer.y1("name")
                    r1.b_2.a.b(writer, customScalarAdapters, value.name)
                }

                private val RESPONSE_NAMES: List<String> = listOf<String>("name")
            }

            /**
             * This order fixes the branch numbers 0 to 8 in a, so "author" is 3 and
             * "subThumbnailSquareWithLogo" is 8.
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

        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesList")
    }

    private val RESPONSE_NAMES: List<String> = listOf<String>("ticketAvailableSeriesSlice")
}
