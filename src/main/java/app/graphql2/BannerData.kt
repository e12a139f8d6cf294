package app.graphql2

import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import app.graphql.ImageBannerSelection
import app.graphql.adapter.HomeDataAdapter.MagazineBannerAdapter
import app.graphql2.LatestEpisodesQuery.Data2.MagazineBanner
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.viewmodel.BookSummary
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import model.Magazine

/**
 * The home's cachable query (CachableTop), which the home view model (feature/top/CyroZa) watches
 * CacheFirst, or NetworkOnly on refresh. Its full selections are in
 * app/graphql/operation/HomeQuery.kt (left out, with fragments defined nowhere); this document
 * selects the home's banner groups that the Banner fragment describes.
 */
class BannerData : Query<BannerData.Data> {
    override fun id(): String = "cachable-top-banner-groups"

    override fun document(): String = DOCUMENT

    override fun name(): String = "CachableTop"

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(GROUPS.map { (alias, groupName) -> bannerGroup(alias, groupName) })
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    /** With no variables, every instance describes the same request. */
    override fun equals(other: Any?): Boolean = other is BannerData

    override fun hashCode(): Int = BannerData::class.hashCode()

    /**
     * Each list holds the banners of one group, in the order the home shows them: campaign banners
     * (subscribers), premium banners (premium users) and top banners (everyone) at the head;
     * reward period, pickup, feature and event banners below; reward banners and reward ads last.
     */
    data class Data(
        val topBanners: List<MagazineBanner>?,
        val campaignBanners: List<MagazineBanner>?,
        val premiumBanners: List<MagazineBanner>?,
        val rewardPeriodBanners: List<MagazineBanner>?,
        val pickupBanners: List<MagazineBanner>?,
        val featureBanners: List<MagazineBanner>?,
        val eventBanners: List<MagazineBanner>?,
        val rewardBannerList: List<MagazineBanner>?,
        val rewardAdList: List<MagazineBanner>?,
        /** Advertised series (series banner group "advertised_app"), shown as free series. */
        val campaignList: List<MyPageRecommendedListQuery.Data2.AdvertisedSeriesList>? = null,
        /** The original episodes' comment ranking: its episodes and the date it was aggregated. */
        val pointGettable: EpisodeCommentRanking? = null,
        /** The series rankings, each with its first series and the ids marked new. */
        val highlights: List<AllRankingsQuery.Data2.SeriesRanking>? = null,
        /** The free serials updated on each weekday. */
        val daysSeries: LatestEpisodesQuery.Data2.SerialsDaily? = null,
        /** Magazine labels of the weekly, women's and monthly magazine groups, newest issue first. */
        val weekly: List<Magazine>? = null,
        val women: List<Magazine>? = null,
        val monthly: List<Magazine>? = null,
        /** Series readable with tickets. */
        val ticketAvailable: TicketSeriesListQuery.Data.TicketAvailableSeriesSlice? = null,
        /** The free-series campaigns, one unit each. */
        val campaignUnits: List<CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList>? = null,
        /** The completed series (serial group "完結作品"), shuffled. */
        val completedSeries: FinishedSeriesListQuery.Data2.FinishedSeriesList? = null,
    ) : Query.Data {
        /**
         * The EpisodeCommentRanking object: the ranked episodes (rank, episode, its series) and
         * when the ranking was aggregated. Each item is a BookSummary (id = rank, url = episode).
         */
        data class EpisodeCommentRanking(
            val aggregatedAt: ZonedDateTime,
            val episodes: List<Item>,
        ) {
            val date: ZonedDateTime get() = aggregatedAt

            data class Item(val rank: Int, val episode: Episode) : BookSummary {
                override val id: Int get() = rank
                override val url: BookSummary.Book get() = episode
            }

            data class Episode(
                val databaseId: String,
                override val title: String,
                val firstPageImageUrl: String?,
                override val commentCount: Long?,
                override val series: Series,
            ) : BookSummary.Book {
                override val id: String get() = databaseId
                override val thumbnailUrl: BookSummary.Book.BookSeries get() = series
                override val price: Long? get() = commentCount
                override val url: String? get() = firstPageImageUrl
            }

            data class Series(
                val databaseId: SeriesId,
                override val title: String,
            ) : BookSummary.Book.BookSeries {
                override val id: SeriesId get() = databaseId
            }
        }
    }

    private object DataAdapter : Adapter<Data> {
        private val names = GROUPS.map { it.first }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            val groups = arrayOfNulls<List<MagazineBanner>>(names.size)
            while (true) {
                val index = reader.selectName(names)
                if (index < 0) break
                groups[index] = BANNERS.fromJson(reader, customScalarAdapters)
            }
            return Data(groups[0], groups[1], groups[2], groups[3], groups[4], groups[5], groups[6], groups[7], groups[8])
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            val groups = listOf(
                value.topBanners, value.campaignBanners, value.premiumBanners, value.rewardPeriodBanners,
                value.pickupBanners, value.featureBanners, value.eventBanners, value.rewardBannerList,
                value.rewardAdList,
            )
            names.forEachIndexed { index, name ->
                writer.name(name)
                BANNERS.toJson(writer, customScalarAdapters, groups[index])
            }
        }
    }

    companion object {
        private val BANNERS = MagazineBannerAdapter.obj().list().nullable()

        /** Response name (alias) and banner group of each list of [Data], in its order. */
        private val GROUPS = listOf(
            "topBanners" to "top_app",
            "campaignBanners" to "referral_campaign_top_small_app",
            "premiumBanners" to "premium_trial_promotion_top_large_app",
            "rewardPeriodBanners" to "first_benefit_top_app",
            "pickupBanners" to "top_small_app",
            "featureBanners" to "top_small_app_magazines",
            "eventBanners" to "bottom_app",
            "rewardBannerList" to "referral_campaign_bottom_app",
            "rewardAdList" to "rewarded_ad_app",
        )

        private const val BANNER_FRAGMENT = "fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }"

        val DOCUMENT: String = "query CachableTop { " +
            GROUPS.joinToString(" ") { (alias, groupName) ->
                "$alias: bannerGroup(groupName: \"$groupName\", requiresLinkUrl: true) { __typename ...Banner }"
            } + " }  " + BANNER_FRAGMENT

        private fun bannerGroup(alias: String, groupName: String): CompiledField =
            CompiledField.Builder("bannerGroup", ImageBanner.type.notNull().list())
                .alias(alias)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.groupName1).value(groupName).build(),
                        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build(),
                    ),
                )
                .selections(
                    listOf<CompiledSelection>(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder("ImageBanner", listOf("ImageBanner"))
                            .selections(ImageBannerSelection.fields).build(),
                    ),
                )
                .build()
    }
}
