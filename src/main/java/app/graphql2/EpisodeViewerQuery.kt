/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one series by its database
 * id together with two lists of recommended series. The query object supplies the operation id,
 * name and document text. It writes its one variable through SeriesDatabaseIdAdapter and parses
 * the response with SeriesResponseAdapter. The nested Data classes mirror the selected fields and
 * implement SeriesGroup or SeriesCard interfaces by forwarding getters to their own read-only
 * properties, so UI code can read the result without knowing the query's shape.
 */
package app.graphql2




import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.SeriesDatabaseIdAdapter
import app.graphql.adapter.SeriesResponseAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.QueryType
import app.graphql.operation.SeriesByDatabaseIdQuery as EpisodeViewerQuerySelections
import app.viewmodel.Series as SeriesCard
import app.viewmodel.SeriesGroup

/**
 * The single constructor value is the variable sent as $seriesDatabaseId; because this is a data
 * class, two queries built with the same id compare equal.
 */
data class EpisodeViewerQuery(val seriesDatabaseId: String) :
  Query<EpisodeViewerQuery.Data> {
  override fun id(): String = "4900f8750b26eff2b9b4a0ab2d2f5771919297475505829d6bdd36c8bd882b18"

  override fun name(): String = "EpisodeViewer"

  /**
   * The document comes from the companion constant, so the operation name and the variable
   * declared there must agree with name() and with what serializeVariables writes.
   */
  override fun document(): String = chapters

  /**
   * Response parsing is handed to SeriesResponseAdapter, wrapped with obj() so it is used as an
   * object adapter.
   */
  override fun adapter(): Adapter<Data> = SeriesResponseAdapter.obj()

  /**
   * The root field is named data on the schema's query type and takes its selection set from the
   * imported seriesFields, which the runtime uses to walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(EpisodeViewerQuerySelections.seriesFields).build()

  companion object {
    // GraphQL document sent for this operation.
    const val chapters: String =
        "query EpisodeViewer(\$seriesDatabaseId: String!) { series(databaseId: \$seriesDatabaseId) { __typename id databaseId ...BackMatterRecommend } }  fragment BackMatterRecommendSeries on Series { id databaseId title thumbnailUriTemplate: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) largeThumbnailUriTemplate: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) supportsTicket firstEpisode { id databaseId firstPageImageUrlTemplate ichioshiPageImages { srcTemplate } } mainGenre { id } serialGroups { id databaseId name } }  fragment BackMatterRecommend on Series { mainGenre { id } recommendedSeriesByGenre: recommendedSeriesByType(type: CYVEZO_BACK_MATTER_GENRE) { __typename ...BackMatterRecommendSeries } recommendedSeriesBySerial: recommendedSeriesByType(type: CYVEZO_BACK_MATTER_SERIAL) { __typename ...BackMatterRecommendSeries } }"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query object itself rather than the bare string, so the adapter decides how the
    // variable is named and written; withDefaultValues is forwarded unchanged.
    SeriesDatabaseIdAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * series is nullable, so callers must handle a response that carries no series.
   */
  data class Data(val series: Series?) : Query.Data {
    /**
     * Implements SeriesGroup by exposing the serial recommendations as seriesRefs, the genre
     * recommendations as seriesList and the main genre as badge; each getter returns the stored
     * list or object itself, not a copy.
     */
    data class Series(
      val __typename: String,
      val id: Id,
      val databaseId: SeriesId,
      val mainGenre: MainGenre?,
      val recommendedSeriesByGenre: List<RecommendedSeriesByGenre>,
      val recommendedSeriesBySerial: List<RecommendedSeriesBySerial>,
    ) : SeriesGroup {
      override val seriesRefs: List<SeriesGroup.SeriesRef> get() = recommendedSeriesBySerial

      override val seriesList: List<SeriesGroup.SeriesEntry> get() = recommendedSeriesByGenre

      override val badge: SeriesGroup.Caption? get() = mainGenre

      /**
       * The caption text is the raw value of the genre's Id, not a display name.
       */
      data class MainGenre(val id: Id) : SeriesGroup.Caption {
        override val text: String get() = id.value
      }

      /**
       * The SeriesEntry id getter returns databaseId, so the card is keyed by the database id
       * rather than by the Id-typed globalId.
       */
      data class RecommendedSeriesByGenre(
        val __typename: String,
        val globalId: Id,
        val databaseId: SeriesId,
        override val title: String,
        val thumbnailUriTemplate: String?,
        val largeThumbnailUriTemplate: String?,
        val supportsTicket: Boolean?,
        val firstEpisode: FirstEpisode?,
        val mainGenre: MainGenre?,
        val serialGroups: List<SerialGroup>,
      ) : SeriesGroup.SeriesEntry {
        override val id: SeriesId get() = databaseId

        override val description: String? get() = thumbnailUriTemplate

        override val isFinished: Boolean? get() = supportsTicket

        override val badge: SeriesGroup.SeriesEntry.SeriesCaption? get() = mainGenre

        override val detail: SeriesCard.SeriesDetail? get() = firstEpisode

        override val genres: List<SeriesCard.Genre> get() = serialGroups

        override val thumbnailUrl: String? get() = largeThumbnailUriTemplate

        companion object {}

        /**
         * A card's detail: its tag list is the list of page images and its cover text is the first
         * page image URL template, so either can be empty or null.
         */
        data class FirstEpisode(
          val id: Id,
          val databaseId: String,
          val firstPageImageUrlTemplate: String?,
          val ichioshiPageImages: List<IchioshiPageImage>,
        ) : SeriesCard.SeriesDetail {
          /**
           * Returns the image objects themselves rather than their source strings.
           */
          override val text: List<IchioshiPageImage> get() = ichioshiPageImages

          override val coverText: String? get() = firstPageImageUrlTemplate

          /**
           * Each tag value is the image's srcTemplate, unchanged.
           */
          data class IchioshiPageImage(val srcTemplate: String) : SeriesCard.SeriesDetail.Tag {
            override val value: String
              get() = srcTemplate
          }
        }

        data class MainGenre(val id: Id) : SeriesGroup.SeriesEntry.SeriesCaption {
          override val text: String get() = id.value
        }

        /**
         * Only name is exposed through Genre; id and databaseId are reachable only on this class.
         */
        data class SerialGroup(
          val id: Id,
          val databaseId: String,
          override val name: String,
        ) : SeriesCard.Genre
      }

      /**
       * Same fields as RecommendedSeriesByGenre, but implemented as a SeriesRef: it has no badge
       * getter, so the main genre is stored but not exposed through the interface.
       */
      data class RecommendedSeriesBySerial(
        val __typename: String,
        val globalId: Id,
        val databaseId: SeriesId,
        override val title: String,
        val thumbnailUriTemplate: String?,
        val largeThumbnailUriTemplate: String?,
        val supportsTicket: Boolean?,
        val firstEpisode: FirstEpisode?,
        val mainGenre: MainGenre?,
        val serialGroups: List<SerialGroup>,
      ) : SeriesGroup.SeriesRef {
        override val id: SeriesId get() = databaseId

        override val description: String? get() = thumbnailUriTemplate

        override val isFinished: Boolean? get() = supportsTicket

        override val detail: SeriesCard.SeriesDetail? get() = firstEpisode

        override val genres: List<SeriesCard.Genre> get() = serialGroups

        override val thumbnailUrl: String? get() = largeThumbnailUriTemplate

        companion object {}

        data class FirstEpisode(
          val id: Id,
          val databaseId: String,
          val firstPageImageUrlTemplate: String?,
          val ichioshiPageImages: List<IchioshiPageImage>,
        ) : SeriesCard.SeriesDetail {
          override val text: List<IchioshiPageImage> get() = ichioshiPageImages

          override val coverText: String? get() = firstPageImageUrlTemplate

          data class IchioshiPageImage(val srcTemplate: String) : SeriesCard.SeriesDetail.Tag {
            override val value: String
              get() = srcTemplate
          }
        }

        /**
         * Holds only the genre Id and, unlike the genre list's MainGenre, implements no caption
         * interface.
         */
        data class MainGenre(val id: Id)

        data class SerialGroup(
          val id: Id,
          val databaseId: String,
          override val name: String,
        ) : SeriesCard.Genre
      }

      /**
       * The as? cast cannot fail because Series implements SeriesGroup, so asNullable returns the
       * receiver itself, typed as nullable.
       */
      companion object {
        // Views this series through the SeriesGroup interface.
        fun Series.asNullable(): SeriesGroup? = this as? SeriesGroup
      }
    }
  }
}
