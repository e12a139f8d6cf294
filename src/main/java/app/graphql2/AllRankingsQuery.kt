/*
 * Defines a variable-free Apollo query that fetches every series ranking along with up to 100
 * ranked series for each one. The operation supplies a fixed id, its document text, a compiled
 * root field and an adapter that parses the response into the nested Data2 tree. The nested data
 * classes mirror the response's shape. Their getters re-expose fields under other names, and Node
 * does this to satisfy SeriesInfo. Because there are no variables, any two instances compare
 * equal.
 */
package app.graphql2

import app.graphql.adapter.SeriesRankingsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import app.cyvezo.schema.QueryType
import app.graphql.operation.SeriesRankingsSelections
import app.viewmodel.SeriesInfo

class AllRankingsQuery : Query<AllRankingsQuery.Data2> {
    /**
     * A fixed string returned as-is; it is not computed from query(), so editing the query text
     * does not change it.
     */
    override fun id(): String =
        "3ffed18049f84d07adfcdab525441db211c61eb5ae934fa531b29c1934ed5a8e"

    override fun name(): String = "AllRankings"

    /**
     * Delegates to the companion's query() so the document text is defined in one place.
     */
    override fun document(): String = query()

    /**
     * The selections from SeriesRankingsSelections must describe the same fields as query(), or
     * parsing will not match what the server returns.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(SeriesRankingsSelections.selections)
            .build()

    /**
     * obj() wraps SeriesRankingsAdapter so it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data2> =
        SeriesRankingsAdapter.obj()

    // The query has no variables, so nothing is written.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }


    /**
     * Only the class is compared, since there is no state or variable that could tell two
     * instances apart.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == AllRankingsQuery::class
    }

    /**
     * Hashes the class alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return AllRankingsQuery::class.hashCode()
    }

    /**
     * The list may be null (its entries may not), so callers must handle a missing ranking list;
     * highlightSeriesIds may hold null entries.
     */
    data class Data2(
        val seriesRankings: List<SeriesRanking>?
    ) : Query.Data {
        data class SeriesRanking(
            val name: String,
            val label: String,
            val title: String,
            val aggregatedAt: ZonedDateTime ,
            val aggregationSpan: Int,
            val series: Series,
            val highlightSeriesIds: List<SeriesId?>?
        ) {
            /** The names the home's ranking cards read (cachable home query, BannerData.Data.highlights). */
            val rankingId: String get() = name
            /**
             * These getters repeat existing fields under the names the ranking cards read, without
             * copying any data.
             */
            val rankedSeries: Series get() = series
            val newSeriesIds: List<SeriesId?>? get() = highlightSeriesIds
            val periodLabel: String get() = label

            data class Series(
                val edges: List<Edge>
            ) {
                val items: List<Edge> get() = edges

                data class Edge(
                    val node: Node
                ) {
                    /**
                     * Lifts the id out of node, so callers get the series id straight from the
                     * edge.
                     */
                    val seriesId: SeriesId get() = node.databaseId

                    data class Node(
                        val __typename: String,
                        val databaseId: SeriesId,
                        override val title: String,
                        val author: Author,
                        val supportsTicket: Boolean?,
                        val freeEpisodeOr0ptEpisodeCount: Int?,
                        val shortDescription: String?,
                        val thumbnailUriTemplate: String?,
                        val subThumbnailSquareWithLogo: String?
                    ): SeriesInfo {
                        /**
                         * Each SeriesInfo property reads a response field. For example, url
                         * returns subThumbnailSquareWithLogo, which the query fills through an
                         * alias of subThumbnailUriTemplate(type: SQUARE_WITH_LOGO).
                         */
                        override val id: SeriesId get() = databaseId
                        override val publisher: SeriesInfo.Publisher get() = author
                        override val isFinished: Boolean? get() = supportsTicket
                        override val volume: Int? get() = freeEpisodeOr0ptEpisodeCount
                        override val url: String? get() = subThumbnailSquareWithLogo
                        override val subtitle: String? get() = thumbnailUriTemplate

                        data class Author(
                            override val name: String
                        ): SeriesInfo.Publisher

                        companion object
                    }
                }
            }
        }
    }

    companion object {
        /**
         * series(first: 100) caps each ranking at 100 edges. The RankingSeries fragment supplies
         * the Node fields, and __typename is requested alongside it.
         */
        fun query(): String = "query AllRankings { seriesRankings { name label title aggregatedAt aggregationSpan series(first: 100) { edges { node { __typename ...RankingSeries } } } highlightSeriesIds } }  fragment RankingSeries on Series { databaseId title author { name } supportsTicket freeEpisodeOr0ptEpisodeCount shortDescription thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }"
    }
}
