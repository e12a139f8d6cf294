/*
 * Defines the parameterless RecommendSeriesList GraphQL query, which fetches the recommended
 * series slice. It has no variables, so serializeVariables writes nothing and every instance is
 * interchangeable, which equals and hashCode encode. RecommendedSeriesSliceAdapter parses the
 * response into Data2. Its SeriesListItem holds the VerticalListSeries fragment's fields and
 * exposes them through the SeriesDetail interface, so each item can be passed wherever a
 * SeriesDetail is expected.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.QueryType
import app.graphql.adapter.RecommendedSeriesSliceAdapter
import app.graphql.operation.RecommendedSeriesQuery
import app.viewmodel.SeriesDetail
import com.torritor.cyvezo.domain.model.id.SeriesId
class RecommendSeriesListQuery : Query<RecommendSeriesListQuery.Data2> {

  // Operation id
  override fun id(): String =
      "4afa163dda188e5aebbfaf3d8abe9e86e2c01cf1cfa8a556d7bec0bb6d7f1e02"

  // The query has no variables to write
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

  // Operation document
  override fun document(): String = DOCUMENT

  override fun name(): String = "RecommendSeriesList"

  // Response adapter for the query's data
  override fun adapter(): Adapter<Data2> = RecommendedSeriesSliceAdapter.obj()

  // Root "data" field with the query's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(
    RecommendedSeriesQuery.sliceFields).build()

  /**
   * Returns true for any object whose runtime class is exactly this one, so all instances match
   * each other, but an instance of a subclass would not.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == RecommendSeriesListQuery::class.java

  /**
   * Every instance shares the class's hash, which keeps hashCode consistent with equals above.
   */
  override fun hashCode(): Int = RecommendSeriesListQuery::class.hashCode()

  /**
   * recommendedSeriesSlice is nullable, so callers must handle a response without a slice.
   */
  data class Data2(
    val recommendedSeriesSlice: RecommendedSeriesSlice?
  ) : Query.Data {
    data class RecommendedSeriesSlice(
      val seriesList: List<SeriesListItem>
    ) {
      /**
       * subThumbnailSquareWithLogo receives the value the document requests as
       * subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) under that alias.
       */
      data class SeriesListItem(
        val __typename: String,
        val databaseId: SeriesId,
        override val title: String,
        val author: Author,
        val freeEpisodeOr0ptEpisodeCount: Int?,
        val shortDescription: String?,
        val supportsTicket: Boolean?,
        val thumbnailUriTemplate: String?,
        val subThumbnailSquareWithLogo: String?
      ) : SeriesDetail {
        /**
         * Each SeriesDetail member below is a getter over one stored field, so it keeps no state
         * of its own and always returns the current value of the field it reads.
         */
        override val id: SeriesId get() = databaseId
        override val imprint: SeriesDetail.Imprint get() = author
        override val isFinished: Boolean? get() = supportsTicket
        override val volume: Int? get() = freeEpisodeOr0ptEpisodeCount
        override val cover: String? get() = subThumbnailSquareWithLogo
        override val url: String? get() = shortDescription
        override val subtitle: String? get() = thumbnailUriTemplate

        companion object

        /**
         * Serves as the SeriesDetail.Imprint that the imprint getter returns.
         */
        data class Author(
          override val name: String
        ) : SeriesDetail.Imprint
      }
    }
  }

  companion object {
    /**
     * The getter returns the same literal on every access; the alias in the fragment must match
     * the constructor property name subThumbnailSquareWithLogo.
     */
    val DOCUMENT: String
      get() = "query RecommendSeriesList { recommendedSeriesSlice { seriesList { __typename ...VerticalListSeries } } }  fragment VerticalListSeries on Series { databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }"
  }
}
