package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.AllRankingsQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

/**
 * Reads and writes the top-level query data, which holds only the seriesRankings list; each nested
 * object has its own adapter below.
 */
object SeriesRankingsAdapter : r1.a_2<AllRankingsQuery.Data2> {

    /**
     * Positions in this list are the numbers matched in the when below, so reordering it without
     * renumbering the branches fills the wrong field.
     */
    private val responseNames = listOf("seriesRankings")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2 {
        var _seriesRankings: List<AllRankingsQuery.Data2.SeriesRanking>? = null

        // Any result other than the listed positions ends the loop.
        while (true) {
            when (reader.a2(responseNames)) {
                0 -> _seriesRankings = r1.b_2.b(r1.b_2.a(r1.b_2.d(RankingAdapter, false, 1, null))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // seriesRankings has no fallback call, so it stays null when the field never appears.
        return AllRankingsQuery.Data2(seriesRankings = _seriesRankings)
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2) {
        writer.y1("seriesRankings")
        // This wrapping matches the one used in a, so a written value has the same shape the
        // reader expects.
        r1.b_2.b(r1.b_2.a(r1.b_2.d(RankingAdapter, false, 1, null))).b(writer,
            customScalarAdapters, value.seriesRankings)
    }

    private object RankingAdapter : r1.a_2<AllRankingsQuery.Data2.SeriesRanking> {

        /**
         * Index 0 is name through index 6 is highlightSeriesIds; the branches in a depend on this
         * order.
         */
        private val fieldNames = listOf("name", "label", "title", "aggregatedAt", "aggregationSpan", "series", "highlightSeriesIds")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2.SeriesRanking {
            var _name: String? = null
            var _label: String? = null
            var _title: String? = null
            var _aggregatedAt: ZonedDateTime? = null
            var _aggregationSpan: Int? = null
            var _series: AllRankingsQuery.Data2.SeriesRanking.Series? = null
            var _highlightSeriesIds: List<SeriesId?>? = null

            while (true) {
                // Each branch overwrites its local, so if a field appears twice the last value
                // read wins.
                when (reader.a2(fieldNames)) {
                    0 -> _name = r1.b_2.a.a(reader, customScalarAdapters)
                    1 -> _label = r1.b_2.a.a(reader, customScalarAdapters)
                    2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                    // aggregatedAt is converted by whatever adapter customScalarAdapters returns
                    // for DateTimeType.
                    3 -> _aggregatedAt = customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType).a(reader, customScalarAdapters)
                    4 -> _aggregationSpan = r1.b_2.b.a(reader, customScalarAdapters)
                    5 -> _series = r1.b_2.d(RankingEdgesAdapter, false, 1, null).a(reader, customScalarAdapters)
                    6 -> _highlightSeriesIds = r1.b_2.b(r1.b_2.a(r1.b_2.b(customScalarAdapters.h<SeriesId>(SeriesIdType.type)))).a(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except highlightSeriesIds goes through the fallback call when it was
            // never read; highlightSeriesIds alone may stay null.
            return AllRankingsQuery.Data2.SeriesRanking(
                name = _name ?: r1.f.a(reader, "name"),
                label = _label ?: r1.f.a(reader, "label"),
                title = _title ?: r1.f.a(reader, "title"),
                aggregatedAt = _aggregatedAt ?: r1.f.a(reader, "aggregatedAt"),
                aggregationSpan = _aggregationSpan ?: r1.f.a(reader, "aggregationSpan"),
                series = _series ?: r1.f.a(reader, "series"),
                highlightSeriesIds = _highlightSeriesIds,
            )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2.SeriesRanking) {
            // Keys are written in the same order as fieldNames, and each key is written whether or
            // not its value is null.
            writer.y1("name")
            r1.b_2.a.b(writer, customScalarAdapters, value.name)
            writer.y1("label")
            r1.b_2.a.b(writer, customScalarAdapters, value.label)
            writer.y1("title")
            r1.b_2.a.b(writer, customScalarAdapters, value.title)
            writer.y1("aggregatedAt")
            customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType).b(writer, customScalarAdapters, value.aggregatedAt)
            writer.y1("aggregationSpan")
            r1.b_2.b.b(writer, customScalarAdapters, value.aggregationSpan)
            writer.y1("series")
            r1.b_2.d(RankingEdgesAdapter, false, 1, null).b(writer, customScalarAdapters, value.series)
            writer.y1("highlightSeriesIds")
            r1.b_2.b(r1.b_2.a(r1.b_2.b(customScalarAdapters.h<SeriesId>(SeriesIdType.type)))).b(writer, customScalarAdapters, value.highlightSeriesIds)
        }

        /**
         * Handles the series object, which carries only the edges list.
         */
        private object RankingEdgesAdapter : r1.a_2<AllRankingsQuery.Data2.SeriesRanking.Series> {
            private val edgeNames = listOf("edges")

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2.SeriesRanking.Series {
                var _edges: List<AllRankingsQuery.Data2.SeriesRanking.Series.Edge>? = null

                while (true) {
                    when (reader.a2(edgeNames)) {
                        0 -> _edges = r1.b_2.a(r1.b_2.d(RankingEdgeAdapter, false, 1, null)).a(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // edges goes through the fallback call when missing, unlike the top-level
                // seriesRankings list.
                return AllRankingsQuery.Data2.SeriesRanking.Series(edges = _edges ?: r1.f.a(reader, "edges"))
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2.SeriesRanking.Series) {
                writer.y1("edges")
                r1.b_2.a(r1.b_2.d(RankingEdgeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.edges)
            }
        }

        private object RankingEdgeAdapter : r1.a_2<AllRankingsQuery.Data2.SeriesRanking.Series.Edge> {

            private val nodeNames = listOf("node")

            /**
             * Each edge holds exactly one node; a node that never appears goes through the
             * fallback call.
             */
            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2.SeriesRanking.Series.Edge {
                var _node: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node? = null

                while (true) {
                    when (reader.a2(nodeNames)) {
                        0 -> _node = r1.b_2.d(RankingSeriesAdapter, false, 1, null).a(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return AllRankingsQuery.Data2.SeriesRanking.Series.Edge(node = _node ?: r1.f.a(reader, "node"))
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge) {
                writer.y1("node")
                r1.b_2.d(RankingSeriesAdapter, false, 1, null).b(writer, customScalarAdapters, value.node)
            }
        }

        private object RankingSeriesAdapter : r1.a_2<AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node> {

            /**
             * __typename sits at position 0; any change to this list needs the numbered branches
             * in a to follow.
             */
            private val fieldNames = listOf(
                "__typename",
                "databaseId",
                "title",
                "author",
                "supportsTicket",
                "freeEpisodeOr0ptEpisodeCount",
                "shortDescription",
                "thumbnailUriTemplate",
                "subThumbnailSquareWithLogo")

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node {
                var _typename: String? = null
                var _databaseId: SeriesId? = null
                var _title: String? = null
                var _author: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author? = null
                var _supportsTicket: Boolean? = null
                var _freeEpisodeOr0ptEpisodeCount: Int? = null
                var _shortDescription: String? = null
                var _thumbnailUriTemplate: String? = null
                var _subThumbnailSquareWithLogo: String? = null

                while (true) {
                    when (reader.a2(fieldNames)) {
                        0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                        // databaseId is converted by the adapter customScalarAdapters returns for
                        // SeriesIdType.
                        1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                        2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                        3 -> _author = r1.b_2.d(SeriesAuthorAdapter, false, 1, null).a(reader, customScalarAdapters)
                        4 -> _supportsTicket = r1.b_2.l.a(reader, customScalarAdapters)
                        5 -> _freeEpisodeOr0ptEpisodeCount = r1.b_2.k.a(reader, customScalarAdapters)
                        6 -> _shortDescription = r1.b_2.i.a(reader, customScalarAdapters)
                        7 -> _thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                        8 -> _subThumbnailSquareWithLogo = r1.b_2.i.a(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Only __typename, databaseId, title and author fall back when missing; the ticket
                // flag, episode count, description and both thumbnail fields stay null when
                // absent.
                return AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node(
                    typename = _typename ?: r1.f.a(reader, "__typename"),
                    databaseId = _databaseId ?: r1.f.a(reader, "databaseId"),
                    title = _title ?: r1.f.a(reader, "title"),
                    author = _author ?: r1.f.a(reader, "author"),
                    supportsTicket = _supportsTicket,
                    freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,
                    shortDescription = _shortDescription,
                    thumbnailUriTemplate = _thumbnailUriTemplate,
                    subThumbnailSquareWithLogo = _subThumbnailSquareWithLogo,
                )
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node) {
                // Written in fieldNames order, with every key present even when its value is null.
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.typename)
                writer.y1("databaseId")
                customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
                writer.y1("title")
                r1.b_2.a.b(writer, customScalarAdapters, value.title)
                writer.y1("author")
                r1.b_2.d(SeriesAuthorAdapter, false, 1, null).b(writer, customScalarAdapters, value.author)
                writer.y1("supportsTicket")
                r1.b_2.l.b(writer, customScalarAdapters, value.supportsTicket)
                writer.y1("freeEpisodeOr0ptEpisodeCount")
                r1.b_2.k.b(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.y1("shortDescription")
                r1.b_2.i.b(writer, customScalarAdapters, value.shortDescription)
                writer.y1("thumbnailUriTemplate")
                r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.y1("subThumbnailSquareWithLogo")
                r1.b_2.i.b(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }

            /**
             * Author carries only a name, which goes through the fallback call when missing.
             */
            private object SeriesAuthorAdapter : r1.a_2<AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author> {
                private val authorFieldNames = listOf("name")

                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author {
                    var _name: String? = null

                    while (true) {
                        when (reader.a2(authorFieldNames)) {
                            0 -> _name = r1.b_2.a.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    return AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author(_name ?: r1.f.a(reader, "name"))
                }

                override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author) {
                    writer.y1("name")
                    r1.b_2.a.b(writer, customScalarAdapters, value.name)
                }
            }
        }
    }
}
