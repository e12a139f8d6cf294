package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.RecommendSeriesListQuery
import app.cyvezo.schema.SeriesIdType

/**
 * Holds the RecommendSeriesListQuery data as one field, recommendedSeriesSlice, which may end up
 * null.
 */
object RecommendedSeriesSliceAdapter : r1.a_2<RecommendSeriesListQuery.Data2> {
    private val responseNames = listOf(
        "recommendedSeriesSlice",
    )

    /**
     * The loop ends on any result from a2 other than 0. If recommendedSeriesSlice never appears,
     * it stays null and nothing checks for it.
     */
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): RecommendSeriesListQuery.Data2 {
        var _recommendedSeriesSlice: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice? = null
        while (true) {
            when (reader.a2(responseNames)) {
                0 -> _recommendedSeriesSlice = r1.b_2.b(r1.b_2.d(SeriesListAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return RecommendSeriesListQuery.Data2(
            recommendedSeriesSlice = _recommendedSeriesSlice
        )
    }

    /**
     * Writes the field name even when value.recommendedSeriesSlice is null, so the output always
     * carries the key.
     */
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: RecommendSeriesListQuery.Data2) {
        writer.y1("recommendedSeriesSlice")
        r1.b_2.b(r1.b_2.d(SeriesListAdapter, false)).b(writer, customScalarAdapters, value.recommendedSeriesSlice)
    }

    /**
     * A slice holds one list, seriesList, which is required even though the slice itself is
     * optional.
     */
    private object SeriesListAdapter : r1.a_2<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice> {
        private val responseNames = listOf(
            "seriesList",
        )

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice {
            var _seriesList: List<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem>? = null
            while (true) {
                when (reader.a2(responseNames)) {
                    0 -> _seriesList = r1.b_2.a(r1.b_2.d(SeriesItemAdapter, false)).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Should r1.f.a return, the !! below still fails with NullPointerException, so a slice
            // is never built without its list.
            if (_seriesList == null) {
                r1.f.a(reader, "seriesList")
            }
            return RecommendSeriesListQuery.Data2.RecommendedSeriesSlice(
                seriesList = _seriesList!!
            )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice) {
            writer.y1("seriesList")
            r1.b_2.a(r1.b_2.d(SeriesItemAdapter, false)).b(writer, customScalarAdapters, value.seriesList)
        }

        /**
         * The when branch numbers 0 to 8 follow the order of responseNames. Adding or moving a
         * name means renumbering the branches to match, or values land in the wrong field.
         */
        private object SeriesItemAdapter : r1.a_2<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem> {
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

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem {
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
                    when (reader.a2(responseNames)) {
                        0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                        // databaseId goes through the adapter registered in customScalarAdapters
                        // for SeriesIdType.type. The writer uses the same lookup, so both
                        // directions agree on the SeriesId form.
                        1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                        2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                        3 -> _author = r1.b_2.d(SeriesAuthorAdapter, false).a(reader, customScalarAdapters)
                        4 -> _freeEpisodeOr0ptEpisodeCount = r1.b_2.k.a(reader, customScalarAdapters)
                        5 -> _shortDescription = r1.b_2.i.a(reader, customScalarAdapters)
                        6 -> _supportsTicket = r1.b_2.l.a(reader, customScalarAdapters)
                        7 -> _thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                        8 -> _subThumbnailSquareWithLogo = r1.b_2.i.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only __typename, databaseId, title and author are checked. The other five fields
                // stay null when absent and are passed on as null.
                if (__typename == null) {
                    r1.f.a(reader, "__typename")
                }
                if (_databaseId == null) {
                    r1.f.a(reader, "databaseId")
                }
                if (_title == null) {
                    r1.f.a(reader, "title")
                }
                if (_author == null) {
                    r1.f.a(reader, "author")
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
             * Writes all nine fields in responseNames order, including null ones, so every name
             * the reader looks for is present.
             */
            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem) {
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.__typename)

                writer.y1("databaseId")
                customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)

                writer.y1("title")
                r1.b_2.a.b(writer, customScalarAdapters, value.title)

                writer.y1("author")
                r1.b_2.d(SeriesAuthorAdapter, false).b(writer, customScalarAdapters, value.author)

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

            /**
             * author is required on each series, and its name is required too.
             */
            private object SeriesAuthorAdapter : r1.a_2<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author> {
                private val responseNames = listOf(
                    "name",
                )

                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author {
                    var _name: String? = null
                    while (true) {
                        when (reader.a2(responseNames)) {
                            0 -> _name = r1.b_2.a.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (_name == null) {
                        r1.f.a(reader, "name")
                    }
                    return RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author(
                        name = _name!!
                    )
                }

                override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem.Author) {
                    writer.y1("name")
                    r1.b_2.a.b(writer, customScalarAdapters, value.name)
                }
            }
        }
    }
}
