/*
 * Defines the TopUncachable GraphQL query for the Apollo Kotlin runtime, together with the typed
 * result tree its response is decoded into. The Query implementation supplies a fixed operation
 * id, the query text from its companion, the operation name and a root field. serializeVariables
 * passes the single friendInvitationCampaignName variable to FriendInvitationCampaignNameWriter2.
 * Responses are read through the adapter from HomeQueryDataAdapter.obj() into Data2, whose nested
 * data classes follow the selection sets and fragments of the query text. Many nested classes
 * implement app.viewmodel interfaces, so the same objects can go to code typed against Library,
 * ListQuery, SeriesPreview, Episode or LibraryShelf.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.QueryType
import app.graphql.adapter.FriendInvitationCampaignNameWriter2
import app.graphql.adapter.HomeQueryDataAdapter
import app.graphql.operation.HomeScreenQuery
import app.viewmodel.Episode
import app.viewmodel.Library
import app.viewmodel.LibraryShelf
import app.viewmodel.ListQuery
import app.viewmodel.SeriesPreview
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * The one constructor value becomes the $friendInvitationCampaignName variable, which the query
 * text passes as campaignName to referralCampaignInfo.
 */
data class TopUncachableQuery(
    val friendInvitationCampaignName: String,
) : Query<TopUncachableQuery.Data2> {
    /**
     * Decoding is handed to HomeQueryDataAdapter wrapped by obj(), so the fields it reads must
     * line up with Data2 and with the query text below.
     */
    override fun adapter(): Adapter<Data2> = HomeQueryDataAdapter.obj()

    /**
     * A constant returned unchanged on every call; it is not computed from the query text, so
     * editing the text leaves this value as it is.
     */
    override fun id(): String = "40f4334621b32b30aaa67531a5790f8e8c4c4656cc82a3fad6de24dbaed5687b"

    /**
     * QueryDocument.getId() returns the full query text held in the companion, and that string is
     * what document() supplies.
     */
    override fun document(): String = QueryDocument.getId()

    /**
     * Matches the operation name declared at the start of the query text.
     */
    override fun name(): String = "TopUncachable"

    /**
     * Builds the root field named data on QueryType.queryType; its sub-selections come from
     * HomeScreenQuery.selections, not from a list in this file, and build() turns the builder into
     * the CompiledField.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.queryType).selections(HomeScreenQuery.selections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This instance is passed along, so the writer reads friendInvitationCampaignName from it;
        // withDefaultValues is forwarded unchanged.
        FriendInvitationCampaignNameWriter2.writeFriendInvitationCampaignName(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Because the companion is named QueryDocument, the text can be reached as
     * TopUncachableQuery.getId() or as TopUncachableQuery.QueryDocument.getId().
     */
    companion object QueryDocument {
        /**
         * The parameter is declared String! in this text, so the non-null
         * friendInvitationCampaignName must always be sent. Aliases here (rewardedAdBanners,
         * squareThumbnailUriTemplate) are the names the Data2 classes use, not the schema field
         * names. The Banner fragment selects destination twice with different inline fragments;
         * both land in the single destination property.
         */
        fun getId(): String = "query TopUncachable(\$friendInvitationCampaignName: String!) { __typename pointGettableEpisodesWhenCompleteReading { __typename ...TopKandokuEpisode } ...HomeDralaTecInUseSection recommendedSeriesSlice(first: 18) { seriesList { __typename ...TwoLineHorizontalListSeries } } rewardedAdBanners: rewardBannerGroup(groupName: \"rewarded_ad_app\", requiresLinkUrl: true) { __typename ...Banner } userAccount { __typename databaseId isDailyTicketRewardAvailable isFirstBenefitAvailable ...PremiumPlanStatus premiumTrialPromotionInfo { id status } } referralCampaignInfo(campaignName: \$friendInvitationCampaignName) { referralProfile { id showLink } } }  fragment TopKandokuEpisode on Episode { id databaseId pageImages(first: 1) { edges { node { src } } } series { id databaseId cyvezoSerialInfo { intervalLabel dayOfWeekLabel } title shortDescription freeEpisodeOr0ptEpisodeCount } completeReadingInfo { isVisitorGotPoint gettablePoint } }  fragment DralaTecInUseSeriesList on UserAccount { databaseId dralaTecSeriesList { id databaseId title thumbnailUriTemplate squareThumbnailUriTemplate: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) ticket { unlimitedChargeEndAt } episodes(first: 10, sort: NUMBER_ASC) { edges { node { id databaseId title firstPageImageUrl } } } } }  fragment HomeDralaTecInUseSection on Query { userAccount { __typename databaseId ...DralaTecInUseSeriesList } }  fragment TwoLineHorizontalListSeries on Series { databaseId title shortDescription supportsTicket thumbnailUriTemplate }  fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }  fragment PremiumPlanStatus on UserAccount { premiumPlan { subscriptionStatus { startAt isActive } } }"
    }

    /**
     * Root of the decoded response, with one property per top-level field. recommendedSeriesSlice,
     * rewardedAdBanners and referralCampaignInfo may be null, while the episode list and
     * userAccount may not. The root spread HomeDralaTecInUseSection has no property of its own;
     * its fields arrive inside userAccount, which also fills the Library property.
     */
    data class Data2(
        val __typename: String,
        val pointGettableEpisodesWhenCompleteReading: List<PointGettableEpisodesWhenCompleteReading>,
        override val userAccount: UserAccount,
        val recommendedSeriesSlice: RecommendedSeriesSlice?,
        val rewardedAdBanners: List<RewardedAdBanner>?,
        val referralCampaignInfo: ReferralCampaignInfo?,
    ) : Library, Query.Data {
        companion object {
            /**
             * Returns the receiver unchanged, so the result is never null even though the type
             * allows it; callers reach it through Data2's companion.
             */
            fun Data2.asLibrary(): Library? = this
        }

        /**
         * One episode from pointGettableEpisodesWhenCompleteReading, holding the TopKandokuEpisode
         * fragment fields directly. id and databaseId are plain properties, while pageImages,
         * series and completeReadingInfo fill ListQuery.
         */
        data class PointGettableEpisodesWhenCompleteReading(
            val __typename: String,
            val id: Id,
            val databaseId: String,
            override val pageImages: PageImages?,
            override val series: Series,
            override val completeReadingInfo: CompleteReadingInfo?,
        ) : ListQuery {
            companion object

            /**
             * Shape of pageImages(first: 1): edges, then node, then src, with each level
             * implementing the next nested ListQuery.Filter interface.
             */
            data class PageImages(
                override val edges: List<Edge>,
            ) : ListQuery.Filter {
                data class Edge(
                    override val node: Node,
                ) : ListQuery.Filter.FilterTag {
                    data class Node(
                        override val src: String,
                    ) : ListQuery.Filter.FilterTag.FilterOption
                }
            }

            /**
             * The episode's series. cyvezoSerialInfo is required, but each of its two labels may
             * be null.
             */
            data class Series(
                val id: Id,
                override val databaseId: SeriesId,
                override val cyvezoSerialInfo: CyvezoSerialInfo,
                override val title: String,
                override val shortDescription: String?,
                override val freeEpisodeOr0ptEpisodeCount: Int?,
            ) : ListQuery.Header {
                data class CyvezoSerialInfo(
                    override val intervalLabel: String?,
                    override val dayOfWeekLabel: String?,
                ) : ListQuery.Header.HeaderSeries
            }

            /**
             * Only gettablePoint belongs to ListQuery.Paging; isVisitorGotPoint is decoded but
             * sits outside that interface.
             */
            data class CompleteReadingInfo(
                val isVisitorGotPoint: Boolean,
                override val gettablePoint: Int,
            ) : ListQuery.Paging
        }

        /**
         * Result of recommendedSeriesSlice(first: 18); the query text asks for the first 18
         * entries.
         */
        data class RecommendedSeriesSlice(
            val seriesList: List<SeriesList>,
        ) {
            /**
             * TwoLineHorizontalListSeries fields plus __typename; every field except __typename
             * overrides SeriesPreview.
             */
            data class SeriesList(
                val __typename: String,
                override val databaseId: SeriesId,
                override val title: String,
                override val shortDescription: String?,
                override val supportsTicket: Boolean?,
                override val thumbnailUriTemplate: String?,
            ) : SeriesPreview {
                companion object
            }
        }

        /**
         * Present only when referralCampaignInfo is non-null, and then referralProfile itself is
         * required.
         */
        data class ReferralCampaignInfo(
            val referralProfile: ReferralProfile,
        ) {
            data class ReferralProfile(
                val id: Id,
                val showLink: Boolean,
            )
        }

        /**
         * One banner from rewardedAdBanners, the alias for rewardBannerGroup with groupName
         * "rewarded_ad_app" and requiresLinkUrl true. Its fields come from the Banner fragment,
         * and destination may be null.
         */
        data class RewardedAdBanner(
            val __typename: String,
            override val databaseId: String,
            override val alt: String?,
            override val imageUrl: String,
            override val linkUrl: String?,
            override val groupName: String,
            override val destination: RewardedAdDestination?,
            override val fileType: ImageBannerFileType,
        ) : Episode {
            companion object

            /**
             * Being sealed, its implementations are fixed at compile time. Here three classes
             * implement it: one per inline fragment in Banner, plus a fallback.
             */
            sealed interface RewardedAdDestination : Episode.Marker {
            }

            /**
             * Shape for the ImageBannerDestinationFeaturedSeriesCollection inline fragment, where
             * only the collection id is selected.
             */
            data class ImageBannerDestinationFeaturedSeriesCollectionDestination(
                val __typename: String,
                override val featuredSeriesCollection: FeaturedSeriesCollection,
            ) : RewardedAdDestination, Episode.EpisodeCredit {
                data class FeaturedSeriesCollection(
                    override val id: Id,
                ) : Episode.EpisodeCredit.Credit
            }

            /**
             * Shape for the ImageBannerDestinationRandomEpisode inline fragment. Each candidate
             * carries episode ids and title plus its series ids and title.
             */
            data class ImageBannerDestinationRandomEpisodeDestination(
                val __typename: String,
                override val candidates: List<Candidate>,
            ) : RewardedAdDestination, Episode.EpisodeLinks {
                data class Candidate(
                    val id: Id,
                    override val databaseId: String,
                    override val title: String,
                    override val series: Series,
                ) : Episode.EpisodeLinks.LinkItem {
                    data class Series(
                        val id: Id,
                        override val databaseId: SeriesId,
                        override val title: String,
                    ) : Episode.EpisodeLinks.LinkItem.LinkSeries
                }
            }

            /**
             * Carries only __typename, the one field the query selects on every destination
             * regardless of type.
             */
            data class OtherDestination(
                val __typename: String,
            ) : RewardedAdDestination, Episode.Marker
        }

        /**
         * One class for userAccount fields from the top selection,
         * HomeDralaTecInUseSection and PremiumPlanStatus. The fields are merged
         * because all three select the same object.
         */
        data class UserAccount(
            val __typename: String,
            val databaseId: String,
            override val dralaTecSeriesList: List<DralaTecSeriesList>,
            val isDailyTicketRewardAvailable: Boolean,
            val isFirstBenefitAvailable: Boolean?,
            val premiumPlan: PremiumPlan?,
            val premiumTrialPromotionInfo: PremiumTrialPromotionInfo?,
        ) : LibraryShelf {
            companion object

            /**
             * Comes from the PremiumPlanStatus fragment. When premiumPlan is present,
             * subscriptionStatus is required, with startAt as a ZonedDateTime.
             */
            data class PremiumPlan(
                val subscriptionStatus: SubscriptionStatus,
            ) {
                data class SubscriptionStatus(
                    val startAt: ZonedDateTime,
                    val isActive: Boolean,
                )
            }

            /**
             * Built from premiumTrialPromotionInfo { id status }; status uses the schema enum
             * PremiumTrialPromotionStatus.
             */
            data class PremiumTrialPromotionInfo(
                val id: Id,
                val status: PremiumTrialPromotionStatus,
            )

            /**
             * One series from dralaTecSeriesList. squareThumbnailUriTemplate holds the result of
             * subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) under its alias.
             */
            data class DralaTecSeriesList(
                val id: Id,
                override val databaseId: SeriesId,
                override val title: String,
                override val thumbnailUriTemplate: String?,
                override val squareThumbnailUriTemplate: String?,
                override val ticket: Ticket?,
                override val episodes: Episodes,
            ) : LibraryShelf.LibraryEntry {
                /**
                 * Shape of episodes(first: 10, sort: NUMBER_ASC); the query asks for the first ten
                 * episodes by ascending number, each node carrying its first page image URL.
                 */
                data class Episodes(
                    override val edges: List<Edge>,
                ) : LibraryShelf.LibraryEntry.LibraryAuthor {
                    data class Edge(
                        override val node: Node,
                    ) : LibraryShelf.LibraryEntry.LibraryAuthor.LibraryChapter {
                        data class Node(
                            val id: Id,
                            override val databaseId: String,
                            override val title: String,
                            override val firstPageImageUrl: String?,
                        ) : LibraryShelf.LibraryEntry.LibraryAuthor.LibraryChapter.LibraryPage
                    }
                }

                /**
                 * Both ticket and its unlimitedChargeEndAt may be null, so the two absences are
                 * told apart at different levels.
                 */
                data class Ticket(
                    override val unlimitedChargeEndAt: ZonedDateTime?,
                ) : LibraryShelf.LibraryEntry.LibraryOwner
            }
        }
    }
}
