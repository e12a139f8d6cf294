/*
 * Defines the home's cachable query: one request that fetches nine image-banner groups by alias
 * and ten list sections, and reads the answer into BannerData.Data. Three descriptions of that
 * request must stay in step: DOCUMENT is the text sent to the server, rootField() is the compiled
 * selection tree the normalized cache walks, and DataAdapter maps response names to Data fields.
 * GROUPS, MAGAZINE_GROUPS and SECTIONS hold the aliases all three are built from, so their order
 * fixes the adapter's indexes and Data's constructor order. Most section selections and adapters
 * are taken from other operations, so each section has the same JSON shape here as in those
 * operations.
 */
package app.graphql2

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeCommentRankingItemType
import app.cyvezo.schema.EpisodeCommentRankingType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.graphql.adapter.EpisodeCommentRankingAdapter
import app.graphql.adapter.FinishedSeriesListDataAdapter
import app.graphql.adapter.FreeSeriesCampaignDataAdapter
import app.graphql.adapter.HomeDataAdapter
import app.graphql.adapter.HomeMagazineAdapter
import app.graphql.adapter.RecommendedSeriesSliceAdapter2
import app.graphql.adapter.SeriesRankingsAdapter
import app.graphql.adapter.TicketAvailableSeriesSliceAdapter
import app.graphql.operation.FreeSeriesCampaignQuery
import app.graphql.operation.QueryFields
import app.graphql.operation.SeriesBannerQuery
import app.graphql.operation.SeriesRankingsSelections
import app.graphql.operation.TicketAvailableSeriesSelections
import app.graphql.selections.FieldConditions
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
 * CacheFirst, or NetworkOnly on refresh. Another version's selections are in
 * app/graphql/operation/HomeQuery.kt (left out, with fragments defined nowhere). This document
 * selects the home's banner groups that the Banner fragment describes, and the home's sections
 * with the selections (and data classes and adapters) of the operations that show the same lists
 * on their own screens: the advertised series (MyPageRecommendedList), the series rankings
 * (AllRankings), the weekday serials (FreeSerial), the ticket series (TicketSeriesList), the
 * free-series campaigns (CampaignFreeSeries) and the completed series (FinishedSeriesList); the
 * episode comment ranking and the magazine groups are the home's own.
 */
class BannerData : Query<BannerData.Data> {
    /**
     * Returns a fixed string rather than a hash computed from DOCUMENT, so editing DOCUMENT does
     * not change this id.
     */
    override fun id(): String = "cachable-top-banner-groups"

    /**
     * DOCUMENT is assembled once in the companion from GROUPS, MAGAZINE_GROUPS and the section
     * texts, so every call returns the same string.
     */
    override fun document(): String = DOCUMENT

    /**
     * Must equal the operation name in DOCUMENT, which opens with "query CachableTop".
     */
    override fun name(): String = "CachableTop"

    /**
     * obj() opens and closes the response object's braces around DataAdapter's field loop, so
     * DataAdapter itself never calls beginObject or endObject.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The normalized cache walks this tree, not DOCUMENT, to store and read the response, and it
     * finds fields by response name and arguments. The aliases here must therefore be the names
     * DataAdapter reads and writes, and the arguments must be the ones in DOCUMENT. The nine
     * banner fields come first, then SECTION_FIELDS in SECTIONS order.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(GROUPS.map { (alias, groupName) -> bannerGroup(alias, groupName) } + SECTION_FIELDS)
            .build()

    /**
     * The query declares no variables, so nothing is written, and the cached fields depend only on
     * the fixed arguments.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    /** With no variables, every instance describes the same request. */
    override fun equals(other: Any?): Boolean = other is BannerData

    /**
     * Equal instances must hash alike, and equals treats every BannerData as equal, so all of them
     * share the class's hash.
     */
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
            /**
             * The same instant as aggregatedAt under another name.
             */
            val date: ZonedDateTime get() = aggregatedAt

            /**
             * Adapts a ranked episode to BookSummary. The rank serves as the id and the episode as
             * the book, so a rank-1 item has id 1.
             */
            data class Item(val __typename: String, val rank: Int, val episode: Episode) : BookSummary {
                override val id: Int get() = rank
                /**
                 * The summary's url property carries the whole episode object, not a link.
                 */
                override val url: BookSummary.Book get() = episode
            }

            /**
             * The fields follow the RankedCommentEpisode selection: databaseId, title,
             * firstPageImageUrl, commentCount (carried as price) and series.
             */
            data class Episode(
                val databaseId: String,
                override val title: String,
                val firstPageImageUrl: String?,
                /** The episode's commentCount, which BookSummary.Book names price. */
                override val price: Long?,
                override val series: Series,
            ) : BookSummary.Book {
                /**
                 * BookSummary.Book's id is the episode's databaseId string.
                 */
                override val id: String get() = databaseId
                /**
                 * The Book's thumbnailUrl property is filled with the series object, and the first
                 * page image goes to url below.
                 */
                override val thumbnailUrl: BookSummary.Book.BookSeries get() = series
                /**
                 * Null when the episode has no firstPageImageUrl.
                 */
                override val url: String? get() = firstPageImageUrl
            }

            /**
             * Only the series' databaseId and title are selected, as in SERIES_REF.
             */
            data class Series(
                val databaseId: SeriesId,
                override val title: String,
            ) : BookSummary.Book.BookSeries {
                override val id: SeriesId get() = databaseId
            }
        }
    }

    /**
     * Reads the response fields in whatever order they arrive. selectName skips names that are not
     * in names, and a group or section absent from the response stays null in Data.
     */
    private object DataAdapter : Adapter<Data> {
        /** The banner groups' response names, then the sections' (SECTIONS order). */
        private val names = GROUPS.map { it.first } + SECTIONS

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Sized to GROUPS, so a name index below GROUPS.size is also the slot of its banner
            // group.
            val groups = arrayOfNulls<List<MagazineBanner>>(GROUPS.size)
            var campaignList: List<MyPageRecommendedListQuery.Data2.AdvertisedSeriesList>? = null
            var pointGettable: Data.EpisodeCommentRanking? = null
            var highlights: List<AllRankingsQuery.Data2.SeriesRanking>? = null
            var daysSeries: LatestEpisodesQuery.Data2.SerialsDaily? = null
            // Holds one slot per MAGAZINE_GROUPS entry: weekly, women's and monthly, which are
            // SECTIONS positions 4 to 6.
            val magazines = arrayOfNulls<List<Magazine>>(3)
            var ticketAvailable: TicketSeriesListQuery.Data.TicketAvailableSeriesSlice? = null
            var campaignUnits: List<CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList>? = null
            var completedSeries: FinishedSeriesListQuery.Data2.FinishedSeriesList? = null
            // Loops until selectName returns a negative index, which means no further listed name
            // remains in the object.
            while (true) {
                val index = reader.selectName(names)
                if (index < 0) break
                // Shifts the index so that sections count from 0. With nine groups, name index 12
                // (serialsDaily) becomes 3. Banner group indexes 0 to 8 give negative values and
                // fall to the else branch.
                when (index - GROUPS.size) {
                    0 -> campaignList = ADVERTISED.fromJson(reader, customScalarAdapters)
                    1 -> pointGettable = COMMENT_RANKING.fromJson(reader, customScalarAdapters)
                    2 -> highlights = RANKINGS.fromJson(reader, customScalarAdapters)
                    3 -> daysSeries = DAYS.fromJson(reader, customScalarAdapters)
                    // Example: monthlyMagazineGroups has name index 15. 15 - 9 = 6 selects this
                    // branch, and 15 - 9 - 4 = 2 writes magazines[2], the monthly slot.
                    4, 5, 6 -> magazines[index - GROUPS.size - 4] = MAGAZINES.fromJson(reader, customScalarAdapters)
                    7 -> ticketAvailable = TICKET.fromJson(reader, customScalarAdapters)
                    8 -> campaignUnits = CAMPAIGNS.fromJson(reader, customScalarAdapters)
                    9 -> completedSeries = COMPLETED.fromJson(reader, customScalarAdapters)
                    else -> groups[index] = BANNERS.fromJson(reader, customScalarAdapters)
                }
            }
            // The arguments are positional, so groups[0] to groups[8] must follow both GROUPS and
            // the order of Data's banner fields, with topBanners first and rewardAdList last.
            return Data(
                groups[0], groups[1], groups[2], groups[3], groups[4], groups[5], groups[6], groups[7], groups[8],
                campaignList, pointGettable, highlights, daysSeries, magazines[0], magazines[1], magazines[2],
                ticketAvailable, campaignUnits, completedSeries,
            )
        }

        /**
         * Writes every group and section under the same response names fromJson reads, with null
         * ones written as JSON null. A round trip through toJson and fromJson, as when data goes
         * into and out of the cache, therefore keeps every field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Must list the banner fields in GROUPS order, because groups[index] is written under
            // GROUPS[index]'s alias below.
            val groups = listOf(
                value.topBanners, value.campaignBanners, value.premiumBanners, value.rewardPeriodBanners,
                value.pickupBanners, value.featureBanners, value.eventBanners, value.rewardBannerList,
                value.rewardAdList,
            )
            GROUPS.forEachIndexed { index, (name, _) ->
                writer.name(name)
                BANNERS.toJson(writer, customScalarAdapters, groups[index])
            }
            writer.name(SECTIONS[0])
            ADVERTISED.toJson(writer, customScalarAdapters, value.campaignList)
            writer.name(SECTIONS[1])
            COMMENT_RANKING.toJson(writer, customScalarAdapters, value.pointGettable)
            writer.name(SECTIONS[2])
            RANKINGS.toJson(writer, customScalarAdapters, value.highlights)
            writer.name(SECTIONS[3])
            DAYS.toJson(writer, customScalarAdapters, value.daysSeries)
            // Indexes 0, 1 and 2 give SECTIONS[4], [5] and [6]: weekly, women's and monthly.
            listOf(value.weekly, value.women, value.monthly).forEachIndexed { index, magazines ->
                writer.name(SECTIONS[4 + index])
                MAGAZINES.toJson(writer, customScalarAdapters, magazines)
            }
            writer.name(SECTIONS[7])
            TICKET.toJson(writer, customScalarAdapters, value.ticketAvailable)
            writer.name(SECTIONS[8])
            CAMPAIGNS.toJson(writer, customScalarAdapters, value.campaignUnits)
            writer.name(SECTIONS[9])
            COMPLETED.toJson(writer, customScalarAdapters, value.completedSeries)
        }
    }

    companion object {
        /**
         * Each adapter combines obj() for object braces, list() for a JSON array and nullable()
         * for JSON null, to match its field's type. The section adapters belong to the operations
         * whose root fields SECTION_FIELDS takes, so their JSON shapes agree.
         */
        private val BANNERS = MagazineBannerAdapter.obj().list().nullable()
        private val ADVERTISED = RecommendedSeriesSliceAdapter2.SeriesFieldAdapter.obj().list().nullable()
        private val COMMENT_RANKING = EpisodeCommentRankingAdapter.obj().nullable()
        private val RANKINGS = SeriesRankingsAdapter.RankingAdapter.obj(false).list().nullable()
        private val DAYS = HomeDataAdapter.SerialsDailyAdapter.obj().nullable()
        private val MAGAZINES = HomeMagazineAdapter.obj().list().nullable()
        private val TICKET = TicketAvailableSeriesSliceAdapter.SeriesListAdapter.obj().nullable()
        private val CAMPAIGNS = FreeSeriesCampaignDataAdapter.CampaignAdapter.obj().list().nullable()
        private val COMPLETED = FinishedSeriesListDataAdapter.SeriesSliceAdapter.obj().nullable()

        /**
         * Response names of the home's sections, in the order of the document and of [Data]'s
         * section fields (the three magazine groups are weekly, women's, monthly).
         */
        private val SECTIONS = listOf(
            "advertisedSeriesList", "pointGettable", "seriesRankings", "serialsDaily",
            "weeklyMagazineGroups", "womenMagazineGroups", "monthlyMagazineGroups",
            "ticketAvailableSeriesSlice", "cyvezoFreeSeriesCampaignList", "finishedSeriesList",
        )

        /** The magazine groups' response names and the group names the server knows them by. */
        private val MAGAZINE_GROUPS = listOf(
            "weeklyMagazineGroups" to "週刊誌・隔週の雑誌",
            "womenMagazineGroups" to "女性誌",
            "monthlyMagazineGroups" to "月刊誌",
        )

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

        /**
         * Selects destination twice with different inline fragments. GraphQL merges both into one
         * destination field, so a destination of either kind gets its own fields.
         */
        private const val BANNER_FRAGMENT = "fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }"

        /**
         * Each root field here must match a SECTION_FIELDS entry's name, alias and arguments; for
         * example, rankCount: 5 appears both here and in COMMENT_RANKING_FIELD. The trailing space
         * separates this text from MAGAZINES_DOCUMENT.
         */
        private const val SECTIONS_DOCUMENT = "advertisedSeriesList: seriesBannerGroup(groupName: \"advertised_app\") { series { __typename ...MyPageSeries } } " +
            "pointGettable: episodeCommentRanking(name: \"original\", rankCount: 5) { aggregatedAt episodes { __typename ...RankedCommentEpisode } } " +
            "seriesRankings { name label title aggregatedAt aggregationSpan series(first: 100) { edges { node { __typename ...RankingSeries } } } highlightSeriesIds } " +
            "serialsDaily { friday { __typename ...LatestDayOfWeekEpisodes } monday { __typename ...LatestDayOfWeekEpisodes } saturday { __typename ...LatestDayOfWeekEpisodes } sunday { __typename ...LatestDayOfWeekEpisodes } thursday { __typename ...LatestDayOfWeekEpisodes } tuesday { __typename ...LatestDayOfWeekEpisodes } wednesday { __typename ...LatestDayOfWeekEpisodes } } "

        /**
         * Built from MAGAZINE_GROUPS, so it cannot be const. Each entry becomes its alias, the
         * magazine group field with that groupName and sort: OPEN_AT_DESC, and a HomeMagazineLabel
         * spread, joined by single spaces.
         */
        private val MAGAZINES_DOCUMENT: String = MAGAZINE_GROUPS.joinToString(" ") { (alias, groupName) ->
            "$alias: cyvezoMagazineGroup(groupName: \"$groupName\", sort: OPEN_AT_DESC) { __typename ...HomeMagazineLabel }"
        }

        /**
         * The leading space separates this text from MAGAZINES_DOCUMENT, whose last entry ends in
         * a brace with no space after it.
         */
        private const val LISTS_DOCUMENT = " ticketAvailableSeriesSlice { seriesList { __typename ...VerticalListSeries } } " +
            "cyvezoFreeSeriesCampaignList { seriesSlice(first: 12) { totalCount seriesList { __typename ...FreeCampaignSeries } } target label } " +
            "finishedSeriesList: serialGroup(groupName: \"完結作品\") { seriesSlice(sort: SHUFFLE) { seriesList { __typename ...VerticalListSeries } } }"

        /**
         * Defines every fragment that the section texts spread, directly or through other
         * fragments; LatestDayOfWeekEpisodes, for example, needs FreeSerialEpisode,
         * FreeSerialMagazine and FreeSerialSeries. The two leading spaces separate each definition
         * from the one before.
         */
        private const val SECTION_FRAGMENTS = "  fragment MyPageSeries on Series { id databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket mylisted thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }" +
            "  fragment RankedCommentEpisode on EpisodeCommentRankingItem { rank episode { databaseId title firstPageImageUrl commentCount series { databaseId title } } }" +
            "  fragment RankingSeries on Series { databaseId title author { name } supportsTicket freeEpisodeOr0ptEpisodeCount shortDescription thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }" +
            "  fragment FreeSerialSeries on Series { databaseId title shortDescription supportsTicket likeCount thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) }" +
            "  fragment FreeSerialEpisode on Episode { databaseId title isNewOngoing series { __typename ...FreeSerialSeries } }" +
            "  fragment FreeSerialMagazine on Magazine { openAt title magazineLabel { title databaseId publisherId latestFreeBackIssue { freeEpisodes { __typename ...FreeSerialEpisode } } } }" +
            "  fragment LatestDayOfWeekEpisodes on UpdateOfTheDay { name serialUpdatedDate latestEpisodes { __typename ...FreeSerialEpisode } pastEpisodes { __typename ...FreeSerialEpisode } publishedMagazines { __typename ...FreeSerialMagazine } }" +
            "  fragment HomeMagazineLabel on MagazineLabel { databaseId title publisherId updatePeriodText logoImageUrl latestIssue { title openAt episodes { databaseId title thumbnailUriTemplate series { databaseId title } } } }" +
            "  fragment VerticalListSeries on Series { databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }" +
            "  fragment FreeCampaignSeries on Series { databaseId title freeEpisodeOr0ptEpisodeCount firstVolume { thumbnailUriTemplate } }"

        /**
         * Joins the nine aliased banner fields, the section texts and the query's closing brace,
         * then the fragment definitions. For example, the first group becomes topBanners:
         * bannerGroup(groupName: "top_app", requiresLinkUrl: true) { __typename ...Banner }.
         */
        val DOCUMENT: String = "query CachableTop { " +
            GROUPS.joinToString(" ") { (alias, groupName) ->
                "$alias: bannerGroup(groupName: \"$groupName\", requiresLinkUrl: true) { __typename ...Banner }"
            } + " " + SECTIONS_DOCUMENT + MAGAZINES_DOCUMENT + LISTS_DOCUMENT + " }  " + BANNER_FRAGMENT + SECTION_FRAGMENTS

        /**
         * The compiled twin of one aliased bannerGroup entry in DOCUMENT. It has a nullable list
         * of non-null ImageBanners, the same groupName, requiresLinkUrl true, and __typename plus
         * the ImageBanner fields from ImageBannerSelection.
         */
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
        /** The root field of another operation's selections that answers under [responseName]. */
        private fun List<CompiledSelection>.field(responseName: String): CompiledField =
            filterIsInstance<CompiledField>().first { it.responseName == responseName }

        /**
         * The compiled form of "{ __typename ...X }": a __typename field plus an inline fragment
         * on typeCondition that holds the given selections.
         */
        private fun typenameAnd(typeCondition: String, selections: List<CompiledSelection>): List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder(typeCondition, listOf(typeCondition)).selections(selections).build(),
        )

        /**
         * The compiled form of series { databaseId title }, shared by the comment ranking episodes
         * and the magazine issue episodes.
         */
        private val SERIES_REF = listOf<CompiledSelection>(
            CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
            CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        )

        /**
         * Built here rather than taken from another operation's selections. Its alias
         * pointGettable and its arguments, name "original" and rankCount 5, mirror
         * SECTIONS_DOCUMENT, and its episode fields mirror the RankedCommentEpisode fragment.
         */
        private val COMMENT_RANKING_FIELD: CompiledField =
            CompiledField.Builder("episodeCommentRanking", EpisodeCommentRankingType.type)
                .alias("pointGettable")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.name2).value("original").build(),
                        CompiledArgument.Builder(QueryType.rankCount).value(5).build(),
                    ),
                )
                .selections(
                    listOf(
                        CompiledField.Builder("aggregatedAt", DateTimeType.type.notNull()).build(),
                        CompiledField.Builder("episodes", EpisodeCommentRankingItemType.type.notNull().list().notNull())
                            .selections(
                                typenameAnd(
                                    "EpisodeCommentRankingItem",
                                    listOf(
                                        CompiledField.Builder("rank", IntScalar.type.notNull()).build(),
                                        CompiledField.Builder("episode", EpisodeFields.episodeType.notNull())
                                            .selections(
                                                listOf(
                                                    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                                                    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
                                                    CompiledField.Builder("firstPageImageUrl", StringScalar.type).build(),
                                                    CompiledField.Builder("commentCount", BigIntScalar.type).build(),
                                                    CompiledField.Builder("series", SeriesType.seriesType.notNull()).selections(SERIES_REF).build(),
                                                ),
                                            ).build(),
                                    ),
                                ),
                            ).build(),
                    ),
                )
                .build()

        /**
         * The compiled form of the HomeMagazineLabel fragment, one list shared by all three
         * magazine group fields.
         */
        private val MAGAZINE_LABEL_SELECTIONS = typenameAnd(
            "MagazineLabel",
            listOf(
                CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                CompiledField.Builder("title", StringScalar.type.notNull()).build(),
                CompiledField.Builder("publisherId", StringScalar.type.notNull()).build(),
                CompiledField.Builder("updatePeriodText", StringScalar.type).build(),
                CompiledField.Builder("logoImageUrl", StringScalar.type).build(),
                CompiledField.Builder("latestIssue", MagazineType.magazineType)
                    .selections(
                        listOf(
                            CompiledField.Builder("title", StringScalar.type.notNull()).build(),
                            CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
                            CompiledField.Builder("episodes", EpisodeFields.episodeType.notNull().list().notNull())
                                .selections(
                                    listOf(
                                        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                                        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
                                        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
                                        CompiledField.Builder("series", SeriesType.seriesType.notNull()).selections(SERIES_REF).build(),
                                    ),
                                ).build(),
                        ),
                    ).build(),
            ),
        )

        /**
         * Builds one field per MAGAZINE_GROUPS entry. Its arguments are the entry's groupName and
         * sort OPEN_AT_DESC, as in MAGAZINES_DOCUMENT, and its result is a nullable list of
         * non-null labels.
         */
        private fun magazineGroup(alias: String, groupName: String): CompiledField =
            CompiledField.Builder("cyvezoMagazineGroup", MagazineLabelType.magazineLabelType.notNull().list())
                .alias(alias)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.groupName2).value(groupName).build(),
                        CompiledArgument.Builder(QueryType.sort1).value("OPEN_AT_DESC").build(),
                    ),
                )
                .selections(MAGAZINE_LABEL_SELECTIONS)
                .build()

        /** The sections' root fields, in SECTIONS order. */
        private val SECTION_FIELDS: List<CompiledSelection> =
            listOf(
                SeriesBannerQuery.selections.field("advertisedSeriesList"),
                COMMENT_RANKING_FIELD,
                SeriesRankingsSelections.selections.field("seriesRankings"),
                FieldConditions.conditions.field("serialsDaily"),
            ) + MAGAZINE_GROUPS.map { (alias, groupName) -> magazineGroup(alias, groupName) } + listOf(
                TicketAvailableSeriesSelections.selections.field("ticketAvailableSeriesSlice"),
                FreeSeriesCampaignQuery.selections.field("cyvezoFreeSeriesCampaignList"),
                QueryFields.queryFields.field("finishedSeriesList"),
            )
    }
}
