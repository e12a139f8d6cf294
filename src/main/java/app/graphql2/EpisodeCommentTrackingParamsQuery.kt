/*
 * Defines a GraphQL query that looks up a node by episode ID and, when that node is an Episode,
 * reads its ID, database ID, title and series. The query text lives in the companion object.
 * Variables are written by EpisodeIdInputAdapter. The response is parsed by an adapter built from
 * NodeQueryAdapter. The root field's selections come from EpisodeNodeQuery.nodeFields.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.QueryType
import app.graphql.adapter.EpisodeIdInputAdapter
import app.graphql.adapter.NodeQueryAdapter
import app.graphql.operation.EpisodeNodeQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
public data class EpisodeCommentTrackingParamsQuery(
  public val episodeId: Id,
) : Query<EpisodeCommentTrackingParamsQuery.Data2> {
  /**
   * Returns the fixed hash constant from the companion, so every instance reports the same
   * identifier whatever its episodeId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = Document.queryText()

  override fun name(): String = "EpisodeCommentTrackingParams"

  /**
   * Hands the whole query object to the adapter as the value, so the adapter reads episodeId from
   * this instance.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = EpisodeIdInputAdapter.write(writer = writer, value = this, customScalarAdapters =
      customScalarAdapters, withDefaultValues = withDefaultValues)

  override fun adapter(): Adapter<Data2> = NodeQueryAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      QueryType.queryType)
      .selections(EpisodeNodeQuery.nodeFields).build()

  public data class Data2(
    public val node: Node?,
  ) : Query.Data {

    // The node field can resolve to any type; only Episode results carry fields beyond __typename,
    // and other types fall back to OtherNode.
    public interface Node {
      public val __typename: String

      public companion object {
        /**
         * Safe cast: yields null for OtherNode or any other non-Episode node.
         */
        public fun Node.asEpisodeNode(): EpisodeNode? = this as? EpisodeNode
      }
    }

    public data class EpisodeNode(
      public override val __typename: String,
      public val id: Id,
      public val databaseId: String,
      public val title: String,
      public val series: Series,
    ) : Node {
      public data class Series(
        public val id: Id,
        public val databaseId: SeriesId,
        public val title: String,
      )

    }

    public data class OtherNode(
      public override val __typename: String,
    ) : Node
  }

  public companion object Document {
    private const val OPERATION_ID: String =
        "c216ff37fcb92b05fb48e49d05e88870b315a1fb707ce688ba2c753c0819c1c9"

    /**
     * `${'$'}` puts a literal dollar sign into the string, so `$episodeId` reaches the server as a
     * GraphQL variable rather than being read as a Kotlin template.
     */
    public fun queryText(): String =
        "query EpisodeCommentTrackingParams(${'$'}episodeId: ID!) { node(id: ${'$'}episodeId) { __typename ... on Episode { id databaseId title series { id databaseId title } } } }"
  }
}
