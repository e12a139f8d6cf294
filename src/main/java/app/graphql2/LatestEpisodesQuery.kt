/*
 * Defines an Apollo GraphQL query, taking no variables, that fetches the latest episodes, past
 * episodes and published magazines for each of the seven weekdays, plus one group of image
 * banners. id, document and name return fixed companion constants, and parsing of the response is
 * handed to HomeDataAdapter, which yields the nested Data2 tree. The nested classes mirror the
 * document's fragments and implement app view-model interfaces such as Timeline, Premium,
 * SeriesCore and Episode, so screens can read them through those interfaces. Banner classes map
 * their GraphQL field names onto Episode members through getters.
 */
package app.graphql2

import app.graphql.adapter.HomeDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewmodel.Episode
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.QueryType
import app.graphql.selections.FieldConditions
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import java.time.ZonedDateTime

/**
 * Holds no state, so every instance sends the same request and any two instances are
 * interchangeable.
 */
class LatestEpisodesQuery(
) : Query<LatestEpisodesQuery.Data2> {
  /**
   * id, document and name all read companion constants; name() gives FreeSerial, the operation
   * name inside the document, not the class name.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The query takes no variables.
  }

  /**
   * Reading the data object is left to HomeDataAdapter, wrapped by obj() into an object adapter;
   * the Data2 classes here only hold the result.
   */
  override fun adapter(): Adapter<Data2> = HomeDataAdapter.obj()

  /**
   * Builds the root selection tree from FieldConditions.conditions rather than from
   * OPERATION_DOCUMENT, so a change to the document must be matched there as well.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      QueryType.queryType).selections(selections = FieldConditions.conditions).build()

  /**
   * Only the runtime class is compared, which is enough because the query has no fields; hashCode
   * below follows the same rule so equal queries hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both top-level fields are nullable, so a result may hold day data without banners or banners
   * without day data, while each day inside serialsDaily is non-null.
   */
  data class Data2(
    val serialsDaily: SerialsDaily?,
    val magazineBanners: List<MagazineBanner>?,
  ) : Query.Data {
    /**
     * Parameters run alphabetically, not in weekday order, so componentN, copy and toString follow
     * that order too.
     */
    data class SerialsDaily(
      val friday: Friday,
      val monday: Monday,
      val saturday: Saturday,
      val sunday: Sunday,
      val thursday: Thursday,
      val tuesday: Tuesday,
      val wednesday: Wednesday,
    ) {
      /**
       * The seven day classes have the same fields but are separate types, so one day's value
       * never fits another day's parameter. Code that handles all days the same way goes through
       * Timeline. The episode lists are never null, but publishedMagazines is, so callers must
       * handle null as well as an empty list.
       */
      data class Friday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        /**
         * The empty companion gives other code a Friday.Companion to hang extension functions on;
         * the other empty companions serve the same purpose.
         */
        companion object
      }

      data class Monday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      data class Saturday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      data class Sunday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      data class Thursday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      data class Tuesday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      data class Wednesday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }

      /**
       * LatestEpisode and PastEpisode come from the same FreeSerialEpisode fragment with identical
       * fields; they differ only in the list they sit in and in implementing RecentItem versus
       * RankingItem.
       */
      data class LatestEpisode(
        val __typename: String,
        val databaseId: String,
        val title: String,
        override val isNewOngoing: Boolean,
        override val series: Series,
      ) : Premium, Timeline.RecentItem {
        /**
         * Only databaseId and title are non-null; the other SeriesCore fields may be null.
         */
        data class Series(
          val __typename: String,
          override val databaseId: SeriesId,
          override val title: String,
          override val shortDescription: String?,
          override val supportsTicket: Boolean?,
          override val likeCount: Int?,
          override val thumbnailUriTemplate: String?,
          override val subThumbnailHorizontalWithLogo: String?,
        ) : SeriesCore, Premium.PremiumSeries {
          companion object
        }

        companion object
      }

      data class PastEpisode(
        val __typename: String,
        val databaseId: String,
        val title: String,
        override val isNewOngoing: Boolean,
        override val series: Series,
      ) : Premium, Timeline.RankingItem {
        /**
         * Same fields as LatestEpisode.Series, but a separate type, so a value cannot be passed
         * across without mapping; code that reads through SeriesCore avoids that.
         */
        data class Series(
          val __typename: String,
          override val databaseId: SeriesId,
          override val title: String,
          override val shortDescription: String?,
          override val supportsTicket: Boolean?,
          override val likeCount: Int?,
          override val thumbnailUriTemplate: String?,
          override val subThumbnailHorizontalWithLogo: String?,
        ) : SeriesCore, Premium.PremiumSeries {
          companion object
        }

        companion object
      }

      /**
       * Only openAt and magazineLabel implement Timeline.Featured; title is a separate field.
       */
      data class PublishedMagazine(
        val __typename: String,
        override val openAt: ZonedDateTime,
        val title: String,
        override val magazineLabel: MagazineLabel,
      ) : Timeline.Featured {
        /**
         * latestFreeBackIssue may be null, but when present its freeEpisodes list is non-null, so
         * callers check the issue first and then test for an empty list.
         */
        data class MagazineLabel(
          override val title: String,
          override val databaseId: String,
          override val publisherId: String,
          override val latestFreeBackIssue: LatestFreeBackIssue?,
        ) : Timeline.Featured.FeaturedSeries {
          data class LatestFreeBackIssue(
            override val freeEpisodes: List<FreeEpisode>,
          ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
            /**
             * One episode object implements both Premium and the featured-chapter view. Its
             * databaseId is a plain String, unlike the SeriesId on its Series.
             */
            data class FreeEpisode(
              val __typename: String,
              val databaseId: String,
              val title: String,
              override val isNewOngoing: Boolean,
              override val series: Series,
            ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter {
              /**
               * Besides SeriesCore and PremiumSeries, this Series also serves as the FeaturedPlan
               * of a featured chapter, so one object backs three views.
               */
              data class Series(
                val __typename: String,
                override val databaseId: SeriesId,
                override val title: String,
                override val shortDescription: String?,
                override val supportsTicket: Boolean?,
                override val likeCount: Int?,
                override val thumbnailUriTemplate: String?,
                override val subThumbnailHorizontalWithLogo: String?,
              ) : SeriesCore,
                Premium.PremiumSeries,
                Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan {
                companion object
              }

              companion object
            }
          }
        }

        companion object
      }
    }

    /**
     * The Banner fragment. Its fields keep their GraphQL names; the app.viewmodel.Episode members
     * the banner screens read are mapped onto them below.
     */
    data class MagazineBanner(
      val __typename: String,
      val databaseId: String,
      val alt: String?,
      val imageUrl: String,
      val linkUrl: String?,
      val groupName: String,
      val destination: Destination?,
      val fileType: ImageBannerFileType,
    ) : Episode {
      /**
       * These getters compute on each read instead of storing copies, so a copy() with a new
       * databaseId, imageUrl and so on changes the Episode view too.
       */
      override val id: String get() = databaseId
      override val url: String get() = imageUrl
      /**
       * Through Episode, thumbnailUrl returns linkUrl, price returns the fileType enum and status
       * returns groupName, so readers of those members get these banner fields.
       */
      override val thumbnailUrl: String? get() = linkUrl
      /**
       * Null when the banner has no destination; otherwise one of the Destination classes below.
       */
      override val badge: Episode.Marker? get() = destination
      override val label: String? get() = alt
      override val price: ImageBannerFileType get() = fileType
      override val status: String get() = groupName

      /**
       * Sealed, so implementations are limited to this module and package; the three defined here
       * are the two selected destination kinds and a fallback.
       */
      sealed interface Destination : Episode.Marker

      data class ImageBannerDestinationFeaturedSeriesCollection(
        val __typename: String,
        val featuredSeriesCollection: FeaturedSeriesCollection,
      ) : Destination, Episode.EpisodeCredit {
        /**
         * Returns the collection object itself as the credit, not a copy of its fields.
         */
        override val id: Episode.EpisodeCredit.Credit get() = featuredSeriesCollection

        /**
         * Replaces the generated data-class toString; the printed name ends in Destination and
         * differs from the class name, so log searches must use the printed form.
         */
        override fun toString(): String =
            "ImageBannerDestinationFeaturedSeriesCollectionDestination(__typename=$__typename, featuredSeriesCollection=$featuredSeriesCollection)"

        data class FeaturedSeriesCollection(
          val id: Id,
        ) : Episode.EpisodeCredit.Credit {
          /**
           * Gives the raw value of the collection's Id as the thumbnailUrl string.
           */
          override val thumbnailUrl: String get() = id.value
        }
      }

      data class ImageBannerDestinationRandomEpisode(
        val __typename: String,
        val candidates: List<Candidate>,
      ) : Destination, Episode.EpisodeLinks {
        /**
         * Returns the candidates list itself; since List is covariant, List<Candidate> fits
         * List<LinkItem> without conversion.
         */
        override val url: List<Episode.EpisodeLinks.LinkItem> get() = candidates

        override fun toString(): String =
            "ImageBannerDestinationRandomEpisodeDestination(__typename=$__typename, candidates=$candidates)"

        /**
         * The document selects id for candidates and their series; here it is held as nodeId,
         * while the LinkItem view takes databaseId as its id.
         */
        data class Candidate(
          val nodeId: Id,
          val databaseId: String,
          override val title: String,
          val series: Series,
        ) : Episode.EpisodeLinks.LinkItem {
          override val id: String get() = databaseId
          /**
           * thumbnailUrl returns the nested Series object, not a URL string, as its LinkSeries
           * type shows.
           */
          override val thumbnailUrl: Episode.EpisodeLinks.LinkItem.LinkSeries get() = series

          data class Series(
            val nodeId: Id,
            val databaseId: SeriesId,
            override val title: String,
          ) : Episode.EpisodeLinks.LinkItem.LinkSeries {
            /**
             * Exposes the typed SeriesId, whereas the candidate's own id is a plain String.
             */
            override val id: SeriesId get() = databaseId
          }
        }
      }

      /**
       * Fallback for any destination type outside the two inline fragments; only __typename is
       * selected for those, so nothing else is kept.
       */
      data class OtherDestination(
        val __typename: String,
      ) : Destination
    }
  }

  companion object {
    /**
     * Returned by id() as the operation id; an opaque fixed string that code here never computes
     * or checks.
     */
    val OPERATION_ID: String =
        "37c3cd64a705c892f3f0633971c4620565dddd9111cdf50dab6ad000497815a4"

    val OPERATION_NAME: String = "FreeSerial"

    /**
     * magazineBanners is an alias for bannerGroup with fixed arguments, and
     * subThumbnailHorizontalWithLogo aliases subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO);
     * the Banner fragment selects destination twice with different inline fragments, which GraphQL
     * merges into a single destination field per banner.
     */
    val OPERATION_DOCUMENT: String =
        "query FreeSerial { serialsDaily { friday { __typename ...LatestDayOfWeekEpisodes } monday { __typename ...LatestDayOfWeekEpisodes } saturday { __typename ...LatestDayOfWeekEpisodes } sunday { __typename ...LatestDayOfWeekEpisodes } thursday { __typename ...LatestDayOfWeekEpisodes } tuesday { __typename ...LatestDayOfWeekEpisodes } wednesday { __typename ...LatestDayOfWeekEpisodes } } magazineBanners: bannerGroup(groupName: \"magazines_app\", requiresLinkUrl: true) { __typename ...Banner } }  fragment FreeSerialSeries on Series { databaseId title shortDescription supportsTicket likeCount thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) }  fragment FreeSerialEpisode on Episode { databaseId title isNewOngoing series { __typename ...FreeSerialSeries } }  fragment FreeSerialMagazine on Magazine { openAt title magazineLabel { title databaseId publisherId latestFreeBackIssue { freeEpisodes { __typename ...FreeSerialEpisode } } } }  fragment LatestDayOfWeekEpisodes on UpdateOfTheDay { name serialUpdatedDate latestEpisodes { __typename ...FreeSerialEpisode } pastEpisodes { __typename ...FreeSerialEpisode } publishedMagazines { __typename ...FreeSerialMagazine } }  fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }"
  }
}
