/*
 * Defines the Apollo query that loads one episode by its databaseId string, together with its
 * series' latest paid and free episodes and its serialization status. serializeVariables writes
 * the single variable through DatabaseIdAdapter. adapter() turns the response into QueryData using
 * EpisodeQueryAdapter, and rootField() binds the query type to EpisodeSelections. The nested
 * classes mirror the document string field for field.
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
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter.DatabaseIdAdapter
import app.graphql.adapter.EpisodeQueryAdapter
import app.graphql.operation.EpisodeSelections
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
data class LoadEpisodeViewerQuery(
  val databaseId: String,
) : Query<LoadEpisodeViewerQuery.QueryData> {
  // Operation id
  override fun id(): String = "e9de5be2a58c9966756d5e16ceade9319377cd100e819b70a04aedf1456b2baf"

  // GraphQL document of the query
  override fun document(): String = Companion.document()

  /**
   * This must match the operation name in the document, "query LoadEpisodeViewer".
   */
  override fun name(): String = "LoadEpisodeViewer"

  // Response adapter for [QueryData]
  override fun adapter(): Adapter<QueryData> = EpisodeQueryAdapter.obj(false)

  // Root field "data" with the query's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(EpisodeSelections.selections).build()

  // Writes the variables of this query
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query object itself is handed over, so the adapter takes databaseId from it.
    DatabaseIdAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * No fragments are used, so none of the nested classes carries a __typename field.
     */
    fun document(): String =
      "query LoadEpisodeViewer(\$databaseId: String!) { episode(databaseId: \$databaseId) { id databaseId series { latestPaidEpisode { id databaseId } latestFreeEpisode { id databaseId } serialInfo { status } } } }"
  }

  /**
   * episode is nullable, so a response with a null episode still decodes, and callers must handle
   * it.
   */
  data class QueryData(
    val episode: Episode?,
  ) : Query.Data {
    data class Episode(
      val id: Id,
      val databaseId: String,
      val series: Series,
    ) {
      /**
       * The latest paid episode, the latest free episode and serialInfo may each be null
       * independently, while series itself is always required.
       */
      data class Series(
        val latestPaidEpisode: LatestPaidEpisode?,
        val latestFreeEpisode: LatestFreeEpisode?,
        val serialInfo: SerialInfo?,
      ) {
        /**
         * This has the same shape as LatestPaidEpisode but is a separate type, one for each
         * selected field.
         */
        data class LatestFreeEpisode(
          val id: Id,
          val databaseId: String,
        )

        data class LatestPaidEpisode(
          val id: Id,
          val databaseId: String,
        )

        /**
         * status is nullable even when serialInfo is present.
         */
        data class SerialInfo(
          val status: SerialStatus?,
        )
      }
    }
  }
}
