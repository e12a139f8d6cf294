package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

   class FinishReadingPageContent:Query<FinishReadingPageContent.Data2> {
       companion object

       /**
        * Both fields are nullable, so content and items can each be absent on their own.
        */
       data class Data2(
           public val content: Content?,
           public val items: List<MagazineBanner>?,
       ) : Query.Data{
           data class Content(
               public val banner: Friday,
               public val latestEpisode: Episode,
               public val pastEpisode: Saturday,
               public val sunday: Magazine,
               public val ranking: Ranking,
               public val tuesday: Featured,
               public val extra: Schedule){
               /**
                * Schedule satisfies Timeline through its overridden fields. publishedMagazines is
                * not part of Timeline and is nullable, so a missing list is distinct from an empty
                * one.
                */
               data class Schedule(
                   public override val __typename: String,
                   public override val id: String,
                   public override val publishedAt: ZonedDateTime,
                   public override val labels: List<Episode>,
                   public override val pastEpisodes: List<PastEpisode>,
                   public val publishedMagazines: List<PublishedMagazine>?,
               ) : Timeline{
                   companion object

                   data class PublishedMagazine(
                      public val __typename: String,
                      public override val openAt: ZonedDateTime,
                      public val title: String,
                      public override val magazineLabel: MagazineLabel,
                   ) : Timeline.Featured{
                       companion object

                       /**
                        * latestFreeBackIssue may be null; a label with no free back issue still
                        * satisfies FeaturedSeries.
                        */
                       data class MagazineLabel(
                           public override val title: String,
                           public override val databaseId: String,
                           public override val publisherId: String,
                           public override val latestFreeBackIssue: LatestFreeBackIssue?,
                       ) : Timeline.Featured.FeaturedSeries{
                           data class LatestFreeBackIssue(
                               public override val freeEpisodes: List<FreeEpisode>,
                           ) : Timeline.Featured.FeaturedSeries.FeaturedChapters{
                               /**
                                * Serves both Premium and FeaturedChapter, though only isNewOngoing
                                * and series come from those interfaces. databaseId here is a plain
                                * String, unlike Series.databaseId, which is a SeriesId.
                                */
                               data class FreeEpisode(
                                   public val __typename: String,
                                   public val databaseId: String,
                                   public val title: String,
                                   public override val isNewOngoing: Boolean,
                                   public override val series: Series,
                               ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter{
                                   companion object

                                   /**
                                    * One instance satisfies SeriesCore, PremiumSeries and
                                    * FeaturedPlan, so all three views read the same values. As a
                                    * data class, equality also compares __typename.
                                    */
                                   data class Series(
                                       public val __typename: String,
                                       public override val databaseId: SeriesId,
                                       public override val title: String,
                                       public override val shortDescription: String?,
                                       public override val supportsTicket: Boolean?,
                                       public override val likeCount: Int?,
                                       public override val thumbnailUriTemplate: String?,
                                       public override val subThumbnailHorizontalWithLogo: String?,
                                   ) : SeriesCore, Premium.PremiumSeries, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan{
                                       companion object
                                   }
                               }
                           }
                       }
                   }
               }

           }
       }
   }
