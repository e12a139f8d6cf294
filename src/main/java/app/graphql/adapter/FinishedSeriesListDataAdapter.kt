package app.graphql.adapter

import app.cyvezo.schema.SeriesIdType
import app.graphql2.FinishedSeriesListQuery
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Reads and writes FinishedSeriesListQuery.Data2 one nesting level per object: Data2,
 * FinishedSeriesList, SeriesSlice, each SeriesList entry and its Author. At every level, method a
 * reads and method b writes the same field names.
 */
object FinishedSeriesListDataAdapter : r1.a_2<FinishedSeriesListQuery.Data2> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("finishedSeriesList")

    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2,
    ): FinishedSeriesListQuery.Data2 {
        var finishedSeriesList: FinishedSeriesListQuery.Data2.FinishedSeriesList? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means
            // renumbering these branches. Any other result leaves the loop.
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> finishedSeriesList = r1.b_2.b(r1.b_2.d(SeriesSliceAdapter)).a(
                    reader,
                    customScalarAdapters,
                )
                else -> break
            }
        }
        // No null check follows this loop, so finishedSeriesList may be null in the result. The
        // nested levels below check their single field.
        return FinishedSeriesListQuery.Data2(
            finishedSeriesList = finishedSeriesList,
        )
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: FinishedSeriesListQuery.Data2,
    ) {
        // Each field name is written before its value, in RESPONSE_NAMES order, so the written
        // output has the same shape the read side takes.
        writer.y1("finishedSeriesList")
        r1.b_2.b(r1.b_2.d(SeriesSliceAdapter)).b(
            writer,
            customScalarAdapters,
            value.finishedSeriesList,
        )
    }

    private object SeriesSliceAdapter : r1.a_2<FinishedSeriesListQuery.Data2.FinishedSeriesList> {
        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesSlice")

        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
        ): FinishedSeriesListQuery.Data2.FinishedSeriesList {
            var seriesSlice: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice? = null
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> seriesSlice =
                        r1.b_2.d(SeriesListAdapter).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // seriesSlice is checked after the loop, so a response that lacks it is not turned
            // into a wrapper holding null without that check running.
            if (seriesSlice == null) {
                r1.f.a(reader, "seriesSlice")
            }
            return FinishedSeriesListQuery.Data2.FinishedSeriesList(
                seriesSlice = seriesSlice,
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: FinishedSeriesListQuery.Data2.FinishedSeriesList,
        ) {
            writer.y1("seriesSlice")
            r1.b_2.d(SeriesListAdapter).b(
                writer,
                customScalarAdapters,
                value.seriesSlice,
            )
        }

        private object SeriesListAdapter :
            r1.a_2<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("seriesList")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice {
                var seriesList: List<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList>? =
                    null
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> seriesList = r1.b_2.a(
                            r1.b_2.d(SeriesAdapter),
                        ).a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only a null list is checked here. An empty seriesList is not null and passes
                // through unchanged.
                if (seriesList == null) {
                    r1.f.a(reader, "seriesList")
                }
                return FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice(
                    seriesList = seriesList,
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice,
            ) {
                writer.y1("seriesList")
                r1.b_2.a(
                    r1.b_2.d(SeriesAdapter),
                ).b(writer, customScalarAdapters, value.seriesList)
            }

            private object SeriesAdapter :
                r1.a_2<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList> {
                /**
                 * The order matters. Each name's index is its branch number in the read loop
                 * below, and the write method emits fields in this same order.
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

                override fun a(
                    reader: v1.f,
                    customScalarAdapters: r1.v_2,
                ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList {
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
                        when (reader.a2(RESPONSE_NAMES)) {
                            0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                            // databaseId is read with the adapter taken from customScalarAdapters
                            // for SeriesIdType.type rather than a fixed one, so its SeriesId value
                            // depends on that registration.
                            1 -> databaseId =
                                    customScalarAdapters.h(SeriesIdType.type).a(reader, customScalarAdapters)
                            2 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                            3 -> author = r1.b_2.d(AuthorAdapter).a(reader, customScalarAdapters)
                            4 -> freeEpisodeOr0ptEpisodeCount = r1.b_2.k.a(reader, customScalarAdapters)
                            5 -> shortDescription = r1.b_2.i.a(reader, customScalarAdapters)
                            6 -> supportsTicket = r1.b_2.l.a(reader, customScalarAdapters)
                            7 -> thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                            8 -> subThumbnailSquareWithLogo = r1.b_2.i.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Only __typename, databaseId, title and author are checked. The five
                    // remaining fields may stay null in the built entry, and callers must allow
                    // for that.
                    if (__typename == null) {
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

                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2,
                    value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList,
                ) {
                    writer.y1("__typename")
                    r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
                    writer.y1("databaseId")
                    // This uses the same SeriesIdType.type key as the read side, so a written
                    // entry reads back as the same kind of SeriesId.
                    customScalarAdapters.h(SeriesIdType.type).b(
                        writer,
                        customScalarAdapters,
                        value.databaseId,
                    )
                    writer.y1("title")
                    r1.b_2.a.b(writer, customScalarAdapters, value.title)
                    writer.y1("author")
                    r1.b_2.d(AuthorAdapter).b(writer, customScalarAdapters, value.author)
                    writer.y1("freeEpisodeOr0ptEpisodeCount")
                    r1.b_2.k.b(
                        writer,
                        customScalarAdapters,
                        value.freeEpisodeOr0ptEpisodeCount,
                    )
                    writer.y1("shortDescription")
                    r1.b_2.i.b(writer, customScalarAdapters, value.shortDescription)
                    writer.y1("supportsTicket")
                    r1.b_2.l.b(writer, customScalarAdapters, value.supportsTicket)
                    writer.y1("thumbnailUriTemplate")
                    r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)
                    writer.y1("subThumbnailSquareWithLogo")
                    r1.b_2.i.b(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
                }

                private object AuthorAdapter :
                    r1.a_2<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author> {
                    private val RESPONSE_NAMES: List<String> = listOf<String>("name")

                    override fun a(
                        reader: v1.f,
                        customScalarAdapters: r1.v_2,
                    ): FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author {
                        var name: String? = null
                        while (true) {
                            when (reader.a2(RESPONSE_NAMES)) {
                                0 -> name = r1.b_2.a.a(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // name is the only Author field. It gets the same check as the required
                        // SeriesList fields, not the optional treatment of the later ones.
                        if (name == null) {
                            r1.f.a(reader, "name")
                        }
                        return FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author(
                            name = name,
                        )
                    }

                    override fun b(
                        writer: v1.h,
                        customScalarAdapters: r1.v_2,
                        value: FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList.Author,
                    ) {
                        writer.y1("name")
                        r1.b_2.a.b(writer, customScalarAdapters, value.name)
                    }
                }
            }
        }
    }
}
