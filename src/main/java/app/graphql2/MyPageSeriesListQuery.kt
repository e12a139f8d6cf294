/*
 * Defines an Apollo GraphQL query that fetches a list of series by their database ids for a "my
 * page" screen, along with the typed shape of its response. The seriesIds property is the only
 * variable, and serializeVariables writes it through SeriesIdsVariablesAdapter. The query text
 * lives in the companion and is returned by document(). rootField() takes its selections from
 * SeriesListByIdsQuery, so those selections and the text must describe the same fields. The nested
 * Data2 classes mirror the MyPageListSeries fragment and implement the Series interfaces.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.graphql.adapter.SeriesListQueryAdapter
import app.graphql.adapter.SeriesIdsVariablesAdapter
import app.graphql.fragment.Series
import app.graphql.operation.SeriesListByIdsQuery as MyPageSeriesListQuerySelections
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.io.IOException
import java.time.ZonedDateTime

/**
 * Being a data class, two queries with equal seriesId lists compare equal.
 */
data class MyPageSeriesListQuery(
    val seriesIds: List<SeriesId>
) : Query<MyPageSeriesListQuery.Data2> {
    // Response adapter, not buffered
    override fun adapter(): Adapter<Data2> = SeriesListQueryAdapter.obj(false)

    // Operation id
    override fun id(): String {
        return "bc03e581f61f69593a890b9b7e2a54a0ef9b6bebc760cecb9302bd07d06ffcdd"
    }

    // Operation document
    override fun document(): String {
        // This returns the full GraphQL text kept in the companion's id property, not the fixed
        // string that id() returns.
        return Companion.id
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        // The root is named "data" and typed with QueryType.queryType; SeriesListByIdsQuery is
        // imported under an alias, so its selections are used here.
        return CompiledField.Builder("data", QueryType.queryType)
            .selections(MyPageSeriesListQuerySelections.selections)
            .build()
    }

    // Writes the operation variables
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passing this lets the adapter read seriesIds; withDefaultValues is forwarded unchanged.
        SeriesIdsVariablesAdapter.writeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun name(): String {
        // This matches the operation name declared in the companion's query text.
        return "MyPageSeriesList"
    }

    data class Data2(
        val seriesList: List<SeriesList>
    ) : Query.Data {
        /**
         * Only __typename and visitorCanReceiveNotification are not Series overrides; nullable
         * types such as ticket allow that field to be null.
         */
        data class SeriesList(
            val __typename: String,
            override val id: Id,
            override val databaseId: SeriesId,
            override val title: String,
            override val titleKana: String?,
            override val author: Author,
            override val ticket: Ticket?,
            override val hasNewEpisode: Boolean,
            override val latestEpisode: LatestEpisode?,
            override val latestFreeEpisode: LatestFreeEpisode?,
            override val latestPaidEpisode: LatestPaidEpisode?,
            override val thumbnailUriTemplate: String?,
            override val subThumbnailUriTemplate: String?,
            override val latestVolume: LatestVolume,
            override val mylisted: Boolean,
            val visitorCanReceiveNotification: Boolean?
        ) : Series {
            data class Author(
                override val name: String
            ): Series.DetailLabel
            data class Ticket(
                override val chargedAt: ZonedDateTime,
                override val isCharged: Boolean,
                override val unlimitedChargeEndAt: ZonedDateTime?,
                override val availableUnlimitedCharge: Boolean
            ): Series.Charge
            data class LatestEpisode(
                val id: Id,
                val databaseId: String,
                override val publishedAt: ZonedDateTime
            ) : Series.Push
            data class LatestFreeEpisode(
                val id: Id,
                val databaseId: String,
                override val publishedAt: ZonedDateTime,
                override val freeTermStartAt: ZonedDateTime?
            ): Series.Statement
            data class LatestPaidEpisode(
                val id: Id,
                val databaseId: String,
                override val publishedAt: ZonedDateTime
            ): Series.SeriesBuilt
            /**
             * In the query text, latestVolume is an alias for readableProducts with types
             * [VOLUME], first: 1 and sort NUMBER_DESC, which asks for a single edge in descending
             * number order.
             */
            data class LatestVolume(
                override val edges: List<Edge>
            ): Series.History {
                data class Edge(
                    override val node: Node
                ) : Series.History.HistoryItem {
                    /**
                     * VolumeNode carries the Volume inline-fragment fields (id, databaseId,
                     * openAt); OtherNode holds only __typename for any other node type.
                     */
                    sealed interface Node : Series.History.HistoryItem.AnyRecord
                    data class OtherNode(
                        val __typename : String
                    ) : Node, Series.History.HistoryItem.AnyRecord
                    data class VolumeNode(
                        val __typename: String,
                        val id: Id,
                        val databaseId: String,
                        override val openAt: ZonedDateTime
                    ) : Node, Series.History.HistoryItem.TimedRecord
                }
            }
        }
    }

    companion object {

        /**
         * The getter rebuilds the same string on each access; ${'$'} inserts a literal dollar sign
         * so $seriesIds is not treated as a Kotlin template, and subThumbnailUriTemplate is
         * requested with type SQUARE_WITH_LOGO.
         */
        public val id: String
            get() = "query MyPageSeriesList(${'$'}seriesIds: [SeriesId!]!) { seriesList(databaseIds: ${'$'}seriesIds) { __typename ...MyPageListSeries } }  fragment MyPageListSeries on Series { id databaseId title titleKana author { name } ticket { chargedAt isCharged unlimitedChargeEndAt availableUnlimitedCharge } hasNewEpisode latestEpisode { id databaseId publishedAt } latestFreeEpisode { id databaseId publishedAt freeTermStartAt } latestPaidEpisode { id databaseId publishedAt } thumbnailUriTemplate subThumbnailUriTemplate: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) latestVolume: readableProducts(types: [VOLUME], first: 1, sort: NUMBER_DESC) { edges { node { __typename ... on Volume { id databaseId openAt } } } } mylisted visitorCanReceiveNotification }"
    }
}
