/*
 * Defines the ZenvelixFree GraphQL query, which fetches a magazine label by databaseId along with
 * its free back issues and their free episodes. When Apollo serializes variables,
 * DatabaseIdInputAdapter writes the single variable, databaseId. Responses are parsed into the
 * nested Data2 tree by the adapter from MagazineLabelDataAdapter. Nodes, episodes and series in
 * that tree implement the app's Notifications, Notice and Notice.Owner interfaces through property
 * overrides. View models can therefore consume them without a separate mapping step.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.DatabaseIdInputAdapter
import app.graphql.adapter.MagazineLabelDataAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewmodel.Notice
import app.viewmodel.Notifications
import java.io.IOException
import java.time.ZonedDateTime
import app.cyvezo.schema.QueryType
import app.graphql.operation.MagazineLabelQuery
/**
 * As a data class, two queries with the same databaseId are equal and hash alike, unlike the
 * class-based equality of SettingsQuery.
 */
data class ZenvelixFreeQuery(val databaseId: String) : Query<ZenvelixFreeQuery.Data2> {
    /**
     * magazineLabel is nullable, so Data2 also holds a response in which no label was returned.
     */
    data class Data2(val magazineLabel: MagazineLabel?) : Query.Data {
        data class MagazineLabel(
            val __typename: String,
            val logoImageUrl: String?,
            val title: String,
            val publisherId: String,
            val updatePeriodText: String,
            val latestIssue: LatestIssue?,
            val freeBackIssues: FreeBackIssues,
        ) {
            companion object

            data class LatestIssue(val openAt: ZonedDateTime)
            /**
             * freeBackIssues is always present, but edges may be empty, which gives a label with
             * no notification nodes.
             */
            data class FreeBackIssues(val edges: List<Edge>) {
                data class Edge(val node: Node) {
                    /**
                     * Fields come from the ZenvelixFreeMagazine fragment. The overrides let each
                     * node serve directly as Notifications.
                     */
                    data class Node(
                        val __typename: String,
                        val title: String,
                        val subtitle: String?,
                        val freeEpisodeStartAt: ZonedDateTime?,
                        val freeEpisodes: List<FreeEpisode>,
                    ) : Notifications {
                        /**
                         * message and updatedAt pass through subtitle and freeEpisodeStartAt
                         * unchanged, so either may be null.
                         */
                        override val message: String? get() = subtitle
                        override val updatedAt: ZonedDateTime? get() = freeEpisodeStartAt
                        /**
                         * The list is returned as-is because Kotlin's List is covariant and each
                         * FreeEpisode already is a NotificationItem.
                         */
                        override val items: List<Notifications.NotificationItem> get() = freeEpisodes

                        companion object

                        /**
                         * Built from ZenvelixFreeEpisode. It doubles as a Notice and a
                         * notification item, so no mapping step is needed between response and UI
                         * models.
                         */
                        data class FreeEpisode(
                            val __typename: String,
                            val databaseId: String,
                            override val title: String,
                            val thumbnailUriTemplate: String?,
                            val series: Series,
                        ) : Notice, Notifications.NotificationItem {
                            /**
                             * url returns the raw episode databaseId rather than a composed
                             * address.
                             */
                            override val url: String get() = databaseId
                            /**
                             * preview is the episode's thumbnail URI template and is null when the
                             * response has none.
                             */
                            override val preview: String? get() = thumbnailUriTemplate
                            /**
                             * owner is the nested Series, which itself implements Notice.Owner.
                             */
                            override val owner: Notice.Owner get() = series

                            companion object

                            data class Series(
                                val __typename: String,
                                val databaseId: SeriesId,
                                override val title: String,
                                val thumbnailUriTemplate: String?,
                            ) : Notice.Owner {
                                /**
                                 * databaseId is already typed SeriesId, so id needs no conversion.
                                 */
                                override val id: SeriesId get() = databaseId
                                /**
                                 * description returns the series thumbnail template, not
                                 * descriptive text, and may be null.
                                 */
                                override val description: String? get() = thumbnailUriTemplate

                                companion object
                            }
                        }
                    }
                }
            }
        }
    }

    // Operation id
    override fun id(): String {
        return "417f8e055223d52c048087777ecb1abf05768eba1d023e1a63a2d880b71387a4"
    }

    // Operation document
    override fun document(): String {
        return query()
    }

    override fun name(): String {
        // Matches the operation name in the query() text.
        return "ZenvelixFree"
    }

    // Writes the operation's variables
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this query so the adapter can read databaseId, and forwards withDefaultValues
        // unchanged.
        DatabaseIdInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Response adapter
    override fun adapter(): Adapter<Data2> {
        // obj(false) turns the field adapter into an unbuffered object adapter for the root Data2.
        return MagazineLabelDataAdapter.obj(false)
    }

    // Root field with the query's selections
    override fun rootField(): CompiledField {
        // The compiled selections come from MagazineLabelQuery rather than being parsed from the
        // query() string, so both describe the same response shape independently.
        return CompiledField.Builder("data", QueryType.queryType).selections(MagazineLabelQuery.selections).build()
    }

    companion object {
        /**
         * Dollar signs are escaped so Kotlin does not interpolate them. __typename comes before
         * each fragment spread, matching the __typename properties in Data2, and fragment fields
         * are flattened into the enclosing data classes.
         */
        fun query(): String =
            "query ZenvelixFree(\$databaseId: String!) { magazineLabel(databaseId: \$databaseId) { __typename ...ZenvelixMagazineLabel freeBackIssues { edges { node { __typename ...ZenvelixFreeMagazine } } } } }  fragment ZenvelixMagazineLabel on MagazineLabel { logoImageUrl title publisherId updatePeriodText latestIssue { openAt } }  fragment ZenvelixSeries on Series { databaseId title thumbnailUriTemplate }  fragment ZenvelixFreeEpisode on Episode { databaseId title thumbnailUriTemplate series { __typename ...ZenvelixSeries } }  fragment ZenvelixFreeMagazine on Magazine { title subtitle freeEpisodeStartAt freeEpisodes { __typename ...ZenvelixFreeEpisode } }"
    }
}
