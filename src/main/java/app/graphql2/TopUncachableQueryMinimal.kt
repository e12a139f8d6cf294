/*
 * Defines the home's uncachable query: the rewarded-ad banner group; the account's reward,
 * first-benefit and premium state; the episodes that earn points on complete reading; and the
 * recommended series. DOCUMENT is the text sent to the server, rootField() is the compiled tree
 * the normalized cache stores and reads by, and the private adapters turn the JSON into Data and
 * back, so the names each adapter uses must match the response names in both. DataAdapter hands
 * the account to UserAccountAdapter, which uses PremiumPlanAdapter and TrialAdapter, and hands
 * each episode to PointGettableEpisodeAdapter, which uses PageImagesAdapter. Data's computed
 * properties then derive the subscription, the reward state and the KandokuEpisode list.
 */
package app.graphql2

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import app.cyvezo.schema.ImageBanner
import app.graphql.ImageBannerSelection
import app.graphql.adapter.HomeDataAdapter.MagazineBannerAdapter
import app.graphql2.LatestEpisodesQuery.Data2.MagazineBanner
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.SeriesSlice
import app.graphql.PremiumPlanFields
import app.graphql.ReadingPageSelections
import app.graphql.adapter.RecommendedSeriesSliceAdapter
import app.graphql.operation.RecommendedSeriesQuery
import app.graphql2.RecommendSeriesListQuery.Data2.RecommendedSeriesSlice
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import model.KandokuEpisode
import schema.SubscriptionStatus

/**
 * A minimal TopUncachableQuery, written (purchase area) for the point shop, which sends it
 * NetworkOnly after a first-benefit purchase so the account's isFirstBenefitAvailable is read
 * again into the normalized cache. The home view model (feature/top/CyroZa) watches it too, for
 * the rewarded-ad banners and the account's daily ticket availability, and the home screen
 * (feature/top/TopFragment) reads from it the point-gettable (kandoku) episodes, the recommended
 * series, the account's premium plan and trial state. It selects those parts of the home's
 * uncachable query (the selections and fragments of the first commit's app/graphql2/
 * TopUncachableQuery.kt and app/graphql/operation/HomeScreenQuery.kt; the recommended series take
 * RecommendSeriesList's VerticalListSeries fragment, which the home's vertical list items show);
 * that file is another version (it takes friendInvitationCampaignName, while the first commit's
 * callers build this query with a magazineLabel) and stays out of the build.
 * The magazine label its callers pass is kept; this document selects nothing that takes it.
 * Fields the home added later than the point shop's reading are read as absent (empty/null)
 * when a response lacks them.
 */
data class TopUncachableQuery(
    val magazineLabel: String,
) : Query<TopUncachableQuery.Data> {
    /**
     * Must match the operation name after "query" in DOCUMENT.
     */
    override fun name(): String = "TopUncachable"

    override fun document(): String = DOCUMENT

    /**
     * A fixed string that this class does not compute from DOCUMENT, so changing DOCUMENT leaves
     * it unchanged.
     */
    override fun id(): String = "21ce860df6c2c713f291e824f24ea5e8f0eb779ec1f1a2f4013b00a562abfbea"

    /**
     * obj() supplies the response object's braces around DataAdapter's field loop.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The cache walks this tree to store and read the response. Its response names, including the
     * alias rewardedAdBanners, must therefore be the names DataAdapter uses, and its arguments
     * must equal DOCUMENT's, including first: RECOMMENDED_COUNT against the literal 18. single()
     * and the cast below throw unless RecommendedSeriesQuery.sliceFields holds exactly one
     * compiled field.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(
                listOf(
                    CompiledField.Builder("rewardBannerGroup", ImageBanner.type.notNull().list())
                        .alias("rewardedAdBanners")
                        .arguments(
                            listOf(
                                CompiledArgument.Builder(QueryType.groupName1).value("rewarded_ad_app").build(),
                                CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build(),
                            ),
                        )
                        .selections(
                            listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder("ImageBanner", listOf("ImageBanner"))
                                    .selections(ImageBannerSelection.fields).build(),
                            ),
                        ).build(),
                    CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(
                        listOf(
                            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                            CompiledField.Builder("isDailyTicketRewardAvailable", BooleanType.type.notNull()).build(),
                            CompiledField.Builder("isFirstBenefitAvailable", BooleanType.type).build(),
                            CompiledFragment.Builder("UserAccount", listOf("UserAccount"))
                                .selections(PremiumPlanFields.fields).build(),
                            CompiledField.Builder(
                                "premiumTrialPromotionInfo",
                                PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType,
                            ).selections(
                                listOf(
                                    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
                                    CompiledField.Builder(
                                        "status",
                                        PremiumTrialPromotionStatus.premiumTrialPromotionStatusType.notNull(),
                                    ).build(),
                                ),
                            ).build(),
                        ),
                    ).build(),
                    CompiledField.Builder(
                        "pointGettableEpisodesWhenCompleteReading",
                        EpisodeFields.episodeType.notNull().list().notNull(),
                    ).selections(
                        listOf(
                            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                            CompiledFragment.Builder("Episode", listOf("Episode"))
                                .selections(ReadingPageSelections.readingPageSelections).build(),
                        ),
                    ).build(),
                    CompiledField.Builder("recommendedSeriesSlice", SeriesSlice.type)
                        .arguments(listOf(CompiledArgument.Builder(QueryType.first2).value(RECOMMENDED_COUNT).build()))
                        .selections((RecommendedSeriesQuery.sliceFields.single() as CompiledField).selections)
                        .build(),
                ),
            )
            .build()

    /**
     * Nothing is written, and magazineLabel is never sent. DOCUMENT declares no variables, so the
     * request is the same for every label, yet as a data class two queries with different labels
     * are not equal.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    /**
     * Only userAccount must be present. The other fields fall back to null or an empty list when a
     * response or cached record lacks them.
     */
    data class Data(
        val userAccount: UserAccount,
        val rewardedAdBanners: List<MagazineBanner>? = null,
        val pointGettableEpisodesWhenCompleteReading: List<PointGettableEpisode> = emptyList(),
        val recommendedSeriesSlice: RecommendedSeriesSlice? = null,
    ) : Query.Data {
        /** Whether today's ticket reward can still be had; the home shows its banners only then. */
        val dailyTicketRewardStatus: DailyTicketRewardStatus
            get() = DailyTicketRewardStatus(isRewarded = userAccount.isDailyTicketRewardAvailable)

        /**
         * The reward campaign as the home reads it: today's ticket reward (a rewarded ad), which
         * the home's reward banners lead to; they count only while it is available.
         */
        val rewardedInfo: RewardedInfo?
            get() = RewardedInfo(RewardedInfo.Campaign(isRewardAvailable = userAccount.isDailyTicketRewardAvailable))

        /** The episodes whose complete reading earns points, as the home's notice items show them. */
        val pointGettableEpisodes: List<KandokuEpisode>
            get() = pointGettableEpisodesWhenCompleteReading.map { it.toKandokuEpisode() }

        /**
         * isDailyTicketRewardAvailable defaults to false, as in UserAccountAdapter, when the field
         * is absent.
         */
        data class UserAccount(
            val __typename: String,
            val databaseId: String,
            val isFirstBenefitAvailable: Boolean?,
            val isDailyTicketRewardAvailable: Boolean = false,
            val premiumPlan: PremiumPlan? = null,
            val premiumTrialPromotionInfo: PremiumTrialPromotionInfo? = null,
        ) {
            /**
             * The plan's subscription; null without a plan. An active plan during the trial
             * promotion is the trial, any other active plan a subscription.
             */
            val subscription: Subscription?
                get() = premiumPlan?.subscriptionStatus?.let {
                    // Built only when premiumPlan and its subscriptionStatus are both present.
                    // startAt passes through unchanged and may be null.
                    Subscription(
                        status = when {
                            // An inactive plan gives Unsubscribed even while the trial promotion
                            // is Ongoing, because this branch is tested first.
                            !it.isActive -> SubscriptionStatus.Unsubscribed
                            // Example: isActive true with promotion status Ongoing gives Trial.
                            // isActive true with no promotion info, or with any other status,
                            // gives Subscribed.
                            premiumTrialPromotionInfo?.status == PremiumTrialPromotionStatus.Ongoing -> SubscriptionStatus.Trial
                            else -> SubscriptionStatus.Subscribed
                        },
                        startAt = it.startAt,
                    )
                }

            /** Premium (paid or trial) while the plan's subscription is active. */
            val isPremium: Boolean
                get() = premiumPlan?.subscriptionStatus?.isActive == true

            /**
             * Mirrors premiumPlan { subscriptionStatus { startAt isActive } }. PremiumPlanAdapter
             * fails the read if subscriptionStatus or isActive is missing.
             */
            data class PremiumPlan(val subscriptionStatus: SubscriptionStatus2) {
                data class SubscriptionStatus2(val startAt: ZonedDateTime?, val isActive: Boolean)
            }

            /**
             * TrialAdapter requires both id and status.
             */
            data class PremiumTrialPromotionInfo(val id: String, val status: PremiumTrialPromotionStatus)

            /**
             * Derived by subscription above, not read from JSON.
             */
            data class Subscription(val status: SubscriptionStatus, val startAt: ZonedDateTime?)
        }

        /**
         * Built from the account by dailyTicketRewardStatus, not read from JSON.
         */
        data class DailyTicketRewardStatus(val isRewarded: Boolean)

        /**
         * Built by rewardedInfo, which always supplies a campaign.
         */
        data class RewardedInfo(val campaign: Campaign?) {
            data class Campaign(val isRewardAvailable: Boolean)
        }

        /** Fragment TopKandokuEpisode; pageImages is selected with first: 1. */
        data class PointGettableEpisode(
            val __typename: String,
            val id: String,
            val databaseId: String,
            val pageImages: PageImages?,
            val series: Series,
            val completeReadingInfo: CompleteReadingInfo?,
        ) {
            /**
             * PageImagesAdapter yields an empty edge list when the edges key is absent.
             */
            data class PageImages(val edges: List<Edge>) {
                data class Edge(val node: Node) {
                    data class Node(val src: String)
                }
            }

            /**
             * readSeries requires id, databaseId, the serial info object and title. The two
             * labels, shortDescription and the free episode count may be null.
             */
            data class Series(
                val id: String,
                val databaseId: SeriesId,
                val cyvezoSerialInfo: CyvezoSerialInfo,
                val title: String,
                val shortDescription: String?,
                val freeEpisodeOr0ptEpisodeCount: Int?,
            ) {
                data class CyvezoSerialInfo(val intervalLabel: String?, val dayOfWeekLabel: String?)
            }

            /**
             * Both values are required whenever the object is present, though the object itself
             * may be null.
             */
            data class CompleteReadingInfo(val isVisitorGotPoint: Boolean, val gettablePoint: Int)

            /**
             * Maps to KandokuEpisode with databaseId as the id and the first edge's src as the
             * thumbnail. With pageImages null or no edges, the thumbnail is null, and with no
             * completeReadingInfo, completeReading is null.
             */
            fun toKandokuEpisode() = KandokuEpisode(
                id = databaseId,
                thumbnailUrl = pageImages?.edges?.firstOrNull()?.node?.src,
                series = KandokuEpisode.Series(
                    id = series.databaseId,
                    title = series.title,
                    shortDescription = series.shortDescription,
                    intervalLabel = series.cyvezoSerialInfo.intervalLabel,
                    dayOfWeekLabel = series.cyvezoSerialInfo.dayOfWeekLabel,
                    freeEpisodeCount = series.freeEpisodeOr0ptEpisodeCount,
                ),
                completeReading = completeReadingInfo?.let {
                    /**
                     * isVisitorGotPoint becomes isCompleted and gettablePoint becomes points; for
                     * example, true and 10 give isCompleted = true and points = 10.
                     */
                    KandokuEpisode.CompleteReading(isCompleted = it.isVisitorGotPoint, points = it.gettablePoint)
                },
            )
        }
    }

    /**
     * Reads the four root fields in any order. selectName skips other names and returns a negative
     * index at the end of the object, which the else branch treats as the end.
     */
    private object DataAdapter : Adapter<Data> {
        private val names = listOf("userAccount", "rewardedAdBanners", "pointGettableEpisodesWhenCompleteReading", "recommendedSeriesSlice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var userAccount: Data.UserAccount? = null
            var rewardedAdBanners: List<MagazineBanner>? = null
            // Starts empty, so an absent key leaves an empty list. The list adapter has no
            // nullable() because rootField types the list as non-null.
            var pointGettable: List<Data.PointGettableEpisode> = emptyList()
            var recommendedSeriesSlice: RecommendedSeriesSlice? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> rewardedAdBanners = MagazineBannerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> pointGettable = PointGettableEpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> recommendedSeriesSlice = RecommendedSeriesSliceAdapter.SeriesListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField returns Nothing, so it throws when userAccount never appeared.
            return Data(userAccount ?: missingField(reader, "userAccount"), rewardedAdBanners, pointGettable, recommendedSeriesSlice)
        }

        /**
         * Writes all four fields, nulls included, under the names fromJson reads. A round trip
         * through toJson and fromJson, as when data goes into and out of the cache, therefore
         * keeps every field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("userAccount")
            UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
            writer.name("rewardedAdBanners")
            MagazineBannerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.rewardedAdBanners)
            writer.name("pointGettableEpisodesWhenCompleteReading")
            PointGettableEpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.pointGettableEpisodesWhenCompleteReading)
            writer.name("recommendedSeriesSlice")
            RecommendedSeriesSliceAdapter.SeriesListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedSeriesSlice)
        }
    }

    /**
     * The premium plan arrives through the PremiumPlanStatus fragment but sits directly in the
     * account object, so premiumPlan is read here by its own name.
     */
    private object UserAccountAdapter : Adapter<Data.UserAccount> {
        private val names = listOf(
            "__typename", "databaseId", "isFirstBenefitAvailable", "isDailyTicketRewardAvailable",
            "premiumPlan", "premiumTrialPromotionInfo",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.UserAccount {
            var typename: String? = null
            var databaseId: String? = null
            var isFirstBenefitAvailable: Boolean? = null
            // Defaults to false when the key is absent. A present value goes through the non-null
            // BooleanAdapter.
            var isDailyTicketRewardAvailable = false
            var premiumPlan: Data.UserAccount.PremiumPlan? = null
            var trial: Data.UserAccount.PremiumTrialPromotionInfo? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Nullable, unlike isDailyTicketRewardAvailable, matching its nullable type in
                    // rootField.
                    2 -> isFirstBenefitAvailable = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> isDailyTicketRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> premiumPlan = PremiumPlanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> trial = TrialAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and databaseId are required, and missingField throws if either never
            // arrived.
            return Data.UserAccount(
                typename ?: missingField(reader, "__typename"),
                databaseId ?: missingField(reader, "databaseId"),
                isFirstBenefitAvailable,
                isDailyTicketRewardAvailable,
                premiumPlan,
                trial,
            )
        }

        /**
         * Writes the same six names in the same order as names, with premiumPlan and
         * premiumTrialPromotionInfo written as JSON null when absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.UserAccount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("isFirstBenefitAvailable")
            BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.isFirstBenefitAvailable)
            writer.name("isDailyTicketRewardAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDailyTicketRewardAvailable)
            writer.name("premiumPlan")
            PremiumPlanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumPlan)
            writer.name("premiumTrialPromotionInfo")
            TrialAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumTrialPromotionInfo)
        }
    }

    /** premiumPlan { subscriptionStatus { startAt isActive } } (fragment PremiumPlanStatus). */
    private object PremiumPlanAdapter : Adapter<Data.UserAccount.PremiumPlan> {
        /**
         * The names for the plan object; statusNames below covers its nested subscriptionStatus
         * object.
         */
        private val names = listOf("subscriptionStatus")
        private val statusNames = listOf("startAt", "isActive")

        /**
         * Looks up the adapter registered for the schema's DateTime scalar as ZonedDateTime.
         * nullable() lets startAt be null.
         */
        private fun dateTime(customScalarAdapters: CustomScalarAdapters) =
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable()

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.UserAccount.PremiumPlan {
            var status: Data.UserAccount.PremiumPlan.SubscriptionStatus2? = null
            // Loops while the next listed name is subscriptionStatus. When the key is absent, the
            // loop never runs and the read fails below.
            while (reader.selectName(names) == 0) {
                // The nested status object is read by hand, so its braces are opened and closed
                // here rather than by obj().
                reader.beginObject()
                var startAt: ZonedDateTime? = null
                var isActive: Boolean? = null
                while (true) {
                    when (reader.selectName(statusNames)) {
                        0 -> startAt = dateTime(customScalarAdapters).fromJson(reader, customScalarAdapters)
                        1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                reader.endObject()
                // isActive is required, while startAt stays null when the key is absent or null.
                status = Data.UserAccount.PremiumPlan.SubscriptionStatus2(startAt, isActive ?: missingField(reader, "isActive"))
            }
            // A plan object without subscriptionStatus fails the read.
            return Data.UserAccount.PremiumPlan(status ?: missingField(reader, "subscriptionStatus"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.UserAccount.PremiumPlan) {
            writer.name("subscriptionStatus")
            // Writes the nested object by hand, mirroring the braces fromJson reads by hand.
            writer.beginObject()
            writer.name("startAt")
            dateTime(customScalarAdapters).toJson(writer, customScalarAdapters, value.subscriptionStatus.startAt)
            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.subscriptionStatus.isActive)
            writer.endObject()
        }
    }

    /** premiumTrialPromotionInfo { id status }. */
    private object TrialAdapter : Adapter<Data.UserAccount.PremiumTrialPromotionInfo> {
        private val names = listOf("id", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.UserAccount.PremiumTrialPromotionInfo {
            var id: String? = null
            var status: PremiumTrialPromotionStatus? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The status arrives as its raw enum string and is turned into the enum by
                    // fromRawValue.
                    1 -> status = PremiumTrialPromotionStatus.fromRawValue(StringAdapter.fromJson(reader, customScalarAdapters))
                    else -> break
                }
            }
            // Both id and status are required.
            return Data.UserAccount.PremiumTrialPromotionInfo(id ?: missingField(reader, "id"), status ?: missingField(reader, "status"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.UserAccount.PremiumTrialPromotionInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            // Writes rawValue, the form that fromRawValue reads back.
            StringAdapter.toJson(writer, customScalarAdapters, value.status.rawValue)
        }
    }

    /** Fragment TopKandokuEpisode, under pointGettableEpisodesWhenCompleteReading. */
    private object PointGettableEpisodeAdapter : Adapter<Data.PointGettableEpisode> {
        /**
         * Names for the episode object, followed by the name lists for the hand-read series,
         * serial info and complete-reading objects.
         */
        private val names = listOf("__typename", "id", "databaseId", "pageImages", "series", "completeReadingInfo")
        private val seriesNames = listOf("id", "databaseId", "cyvezoSerialInfo", "title", "shortDescription", "freeEpisodeOr0ptEpisodeCount")
        private val serialNames = listOf("intervalLabel", "dayOfWeekLabel")
        private val readingNames = listOf("isVisitorGotPoint", "gettablePoint")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PointGettableEpisode {
            var typename: String? = null
            var id: String? = null
            var databaseId: String? = null
            var pageImages: Data.PointGettableEpisode.PageImages? = null
            var series: Data.PointGettableEpisode.Series? = null
            var reading: Data.PointGettableEpisode.CompleteReadingInfo? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // pageImages may be null, and PageImagesAdapter reads its contents inside
                    // obj()'s braces.
                    3 -> pageImages = PageImagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // series is non-null, so readSeries opens the object directly without a null
                    // check.
                    4 -> series = readSeries(reader, customScalarAdapters)
                    // completeReadingInfo may be null. A NULL token is consumed by nextNull, which
                    // gives null; any other token is read as an object by readCompleteReading,
                    // which calls beginObject at once.
                    5 -> reading = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else readCompleteReading(reader)
                    else -> break
                }
            }
            // __typename, id, databaseId and series are required, while pageImages and the reading
            // info may be null.
            return Data.PointGettableEpisode(
                typename ?: missingField(reader, "__typename"),
                id ?: missingField(reader, "id"),
                databaseId ?: missingField(reader, "databaseId"),
                pageImages,
                series ?: missingField(reader, "series"),
                reading,
            )
        }

        /**
         * Reads the series object field by field. The serial info object nested in it is read
         * inline with its own braces.
         */
        private fun readSeries(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PointGettableEpisode.Series {
            reader.beginObject()
            var id: String? = null
            var databaseId: String? = null
            var serialInfo: Data.PointGettableEpisode.Series.CyvezoSerialInfo? = null
            var title: String? = null
            var shortDescription: String? = null
            var freeCount: Int? = null
            while (true) {
                when (reader.selectName(seriesNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> {
                        reader.beginObject()
                        var interval: String? = null
                        var dayOfWeek: String? = null
                        while (true) {
                            when (reader.selectName(serialNames)) {
                                0 -> interval = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> dayOfWeek = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        reader.endObject()
                        // Built only when the key appears; a series without it fails the read
                        // below.
                        serialInfo = Data.PointGettableEpisode.Series.CyvezoSerialInfo(interval, dayOfWeek)
                    }
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> freeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.endObject()
            // databaseId is wrapped in SeriesId, whose code toJson writes back. id, databaseId,
            // serial info and title are required.
            return Data.PointGettableEpisode.Series(
                id ?: missingField(reader, "id"),
                SeriesId(databaseId ?: missingField(reader, "databaseId")),
                serialInfo ?: missingField(reader, "cyvezoSerialInfo"),
                title ?: missingField(reader, "title"),
                shortDescription,
                freeCount,
            )
        }

        /**
         * Reads the two values straight off the reader without adapters, and both are required.
         */
        private fun readCompleteReading(reader: JsonReader): Data.PointGettableEpisode.CompleteReadingInfo {
            reader.beginObject()
            var got: Boolean? = null
            var points: Int? = null
            while (true) {
                when (reader.selectName(readingNames)) {
                    0 -> got = reader.nextBoolean()
                    1 -> points = reader.nextInt()
                    else -> break
                }
            }
            reader.endObject()
            return Data.PointGettableEpisode.CompleteReadingInfo(
                got ?: missingField(reader, "isVisitorGotPoint"),
                points ?: missingField(reader, "gettablePoint"),
            )
        }

        /**
         * Mirrors fromJson's names and nesting. The series and its serial info are written as
         * nested objects by hand, and completeReadingInfo as either JSON null or an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PointGettableEpisode) {
            writer.name("__typename").value(value.__typename)
            writer.name("id").value(value.id)
            writer.name("databaseId").value(value.databaseId)
            writer.name("pageImages")
            PageImagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pageImages)
            val series = value.series
            writer.name("series").beginObject()
            writer.name("id").value(series.id)
            // Writes the SeriesId's code, the string that readSeries wrapped.
            writer.name("databaseId").value(series.databaseId.code)
            writer.name("cyvezoSerialInfo").beginObject()
            writer.name("intervalLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, series.cyvezoSerialInfo.intervalLabel)
            writer.name("dayOfWeekLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, series.cyvezoSerialInfo.dayOfWeekLabel)
            writer.endObject()
            writer.name("title").value(series.title)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, series.shortDescription)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, series.freeEpisodeOr0ptEpisodeCount)
            writer.endObject()
            writer.name("completeReadingInfo")
            val reading = value.completeReadingInfo
            // This null branch matches fromJson's NULL-token check on completeReadingInfo.
            if (reading == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                writer.name("isVisitorGotPoint").value(reading.isVisitorGotPoint)
                writer.name("gettablePoint").value(reading.gettablePoint)
                writer.endObject()
            }
        }
    }

    /** pageImages(first: 1) { edges { node { src } } }. */
    private object PageImagesAdapter : Adapter<Data.PointGettableEpisode.PageImages> {
        private val edgesNames = listOf("edges")
        private val nodeNames = listOf("node")
        private val srcNames = listOf("src")

        /**
         * Reads edges, then node, then src by hand. {"edges":[{"node":{"src":"a"}}]} gives one
         * edge with src "a", and a missing edges key gives an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PointGettableEpisode.PageImages {
            val edges = mutableListOf<Data.PointGettableEpisode.PageImages.Edge>()
            // Runs once when edges is present, since selectName returns a negative index once the
            // object ends.
            while (reader.selectName(edgesNames) == 0) {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    var src: String? = null
                    // An edge without node leaves src null and fails below.
                    while (reader.selectName(nodeNames) == 0) {
                        reader.beginObject()
                        // Takes src when present, and selectName skips any other keys in the node.
                        while (reader.selectName(srcNames) == 0) src = reader.nextString()
                        reader.endObject()
                    }
                    reader.endObject()
                    // Each edge needs a src, and missingField throws otherwise.
                    edges += Data.PointGettableEpisode.PageImages.Edge(
                        Data.PointGettableEpisode.PageImages.Edge.Node(src ?: missingField(reader, "src")),
                    )
                }
                reader.endArray()
            }
            return Data.PointGettableEpisode.PageImages(edges)
        }

        /**
         * Writes each edge as {"node":{"src":...}}, the shape fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PointGettableEpisode.PageImages) {
            writer.name("edges").beginArray()
            value.edges.forEach {
                writer.beginObject().name("node").beginObject().name("src").value(it.node.src).endObject().endObject()
            }
            writer.endArray()
        }
    }

    companion object {
        /** The home shows at most this many recommended series (first commit's recommendedSeriesSlice(first: 18)). */
        const val RECOMMENDED_COUNT = 18

        /**
         * The literal first: 18 and the aliases must agree with RECOMMENDED_COUNT and the response
         * names in rootField. The query closes before the four fragment definitions it spreads.
         */
        const val DOCUMENT = "query TopUncachable { rewardedAdBanners: rewardBannerGroup(groupName: \"rewarded_ad_app\", requiresLinkUrl: true) { __typename ...Banner } userAccount { __typename databaseId isDailyTicketRewardAvailable isFirstBenefitAvailable ...PremiumPlanStatus premiumTrialPromotionInfo { id status } } pointGettableEpisodesWhenCompleteReading { __typename ...TopKandokuEpisode } recommendedSeriesSlice(first: 18) { seriesList { __typename ...VerticalListSeries } } }  fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }  fragment PremiumPlanStatus on UserAccount { premiumPlan { subscriptionStatus { startAt isActive } } }  fragment TopKandokuEpisode on Episode { id databaseId pageImages(first: 1) { edges { node { src } } } series { id databaseId cyvezoSerialInfo { intervalLabel dayOfWeekLabel } title shortDescription freeEpisodeOr0ptEpisodeCount } completeReadingInfo { isVisitorGotPoint gettablePoint } }  fragment VerticalListSeries on Series { databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }"
    }
}
