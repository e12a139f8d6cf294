package app.graphql2

import app.graphql.adapter.HomeDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import fragment.Banner
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.QueryType
import selections.FieldConditions

class LatestEpisodesQuery(
) : Query<LatestEpisodesQuery.Data2> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The query takes no variables.
  }

  override fun adapter(): Adapter<Data2> = HomeDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      QueryType.queryType).selections(selections = FieldConditions.conditions).build()

  /**
   * With no variables, every instance describes the same request, so instances compare equal by
   * class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Kept consistent with equals: all instances share one hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Either field may be null when the server returns no value; the seven weekday fields of
   * SerialsDaily may not.
   */
  data class Data2(
    val serialsDaily: SerialsDaily?,
    val magazineBanners: List<MagazineBanner>?,
  ) : Query.Data {
    data class SerialsDaily(
      val friday: Friday,
      val monday: Monday,
      val saturday: Saturday,
      val sunday: Sunday,
      val thursday: Thursday,
      val tuesday: Tuesday,
      val wednesday: Wednesday,
    )

    data class MagazineBanner(
      val __typename: String,
      override val databaseId: String,
      override val alt: String?,
      override val imageUrl: String,
      override val linkUrl: String?,
      override val groupName: String,
      override val destination: Destination?,
      override val fileType: ImageBannerFileType,
    ) : Banner {
      /**
       * The document selects destination twice with different inline fragments; a parsed value
       * holds at most one of those shapes, or OtherDestination.
       */
      interface Destination : Banner.Destination

      data class ImageBannerDestinationFeaturedSeriesCollection(
        override val __typename: String,
        override val featuredSeriesCollection: FeaturedSeriesCollection,
      ) : Destination, Banner.FeaturedSeriesCollectionDestination {
        override fun toString(): String =
            "ImageBannerDestinationFeaturedSeriesCollectionDestination(__typename=$__typename, featuredSeriesCollection=$featuredSeriesCollection)"

        data class FeaturedSeriesCollection(
          override val id: Id,
        ) : Banner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection
      }

      data class ImageBannerDestinationRandomEpisode(
        override val __typename: String,
        override val candidates: List<Candidate>,
      ) : Destination, Banner.RandomEpisodeDestination {
        override fun toString(): String =
            "ImageBannerDestinationRandomEpisodeDestination(__typename=$__typename, candidates=$candidates)"

        data class Candidate(
          override val id: Id,
          override val databaseId: String,
          override val title: String,
          override val series: Series,
        ) : Banner.RandomEpisodeDestination.Candidate {
          data class Series(
            override val id: Id,
            override val databaseId: SeriesId,
            override val title: String,
          ) : Banner.RandomEpisodeDestination.Candidate.Series
        }
      }

      /**
       * Used for any __typename matching neither inline fragment, so new server destination types
       * still parse instead of failing.
       */
      data class OtherDestination(
        override val __typename: String,
      ) : Destination, Banner.Destination
    }
  }

  companion object {
    /**
     * Identifies the operation to the server alongside OPERATION_DOCUMENT, so it must be
     * regenerated whenever the document text changes, or the server may resolve a different query.
     */
    val OPERATION_ID: String =
        "37c3cd64a705c892f3f0633971c4620565dddd9111cdf50dab6ad000497815a4"

    /**
     * Must equal the name after "query" in OPERATION_DOCUMENT, not the Kotlin class name.
     */
    val OPERATION_NAME: String = "FreeSerial"

    /**
     * The banner group name and requiresLinkUrl are fixed here, so changing which banners load
     * means editing this text and the operation id together.
     */
    val OPERATION_DOCUMENT: String =
        "query FreeSerial { serialsDaily { friday { __typename ...LatestDayOfWeekEpisodes } monday { __typename ...LatestDayOfWeekEpisodes } saturday { __typename ...LatestDayOfWeekEpisodes } sunday { __typename ...LatestDayOfWeekEpisodes } thursday { __typename ...LatestDayOfWeekEpisodes } tuesday { __typename ...LatestDayOfWeekEpisodes } wednesday { __typename ...LatestDayOfWeekEpisodes } } magazineBanners: bannerGroup(groupName: \"magazines_app\", requiresLinkUrl: true) { __typename ...Banner } }  fragment FreeSerialSeries on Series { databaseId title shortDescription supportsTicket likeCount thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) }  fragment FreeSerialEpisode on Episode { databaseId title isNewOngoing series { __typename ...FreeSerialSeries } }  fragment FreeSerialMagazine on Magazine { openAt title magazineLabel { title databaseId publisherId latestFreeBackIssue { freeEpisodes { __typename ...FreeSerialEpisode } } } }  fragment LatestDayOfWeekEpisodes on UpdateOfTheDay { name serialUpdatedDate latestEpisodes { __typename ...FreeSerialEpisode } pastEpisodes { __typename ...FreeSerialEpisode } publishedMagazines { __typename ...FreeSerialMagazine } }  fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }"
  }
}
