package app.graphql2

import app.cyvezo.schema.BooleanType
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

/**
 * A minimal TopUncachableQuery, written (purchase area) for the point shop, which sends it
 * NetworkOnly after a first-benefit purchase so the account's isFirstBenefitAvailable is read
 * again into the normalized cache. The home view model (feature/top/CyroZa) watches it too, for
 * the rewarded-ad banners and the account's daily ticket availability. It selects only those
 * parts of the home's uncachable query; the full query (app/graphql2/TopUncachableQuery.kt, home
 * area) is still left out, and this file gives way to it when it comes in. The magazine label
 * its callers pass is kept; this document selects nothing that takes it.
 */
data class TopUncachableQuery(
    val magazineLabel: String,
) : Query<TopUncachableQuery.Data> {
    override fun name(): String = "TopUncachable"

    override fun document(): String = DOCUMENT

    override fun id(): String = "21ce860df6c2c713f291e824f24ea5e8f0eb779ec1f1a2f4013b00a562abfbea"

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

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
                        ),
                    ).build(),
                ),
            )
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    data class Data(
        val userAccount: UserAccount,
        val rewardedAdBanners: List<MagazineBanner>? = null,
    ) : Query.Data {
        /** Whether today's ticket reward can still be had; the home shows its banners only then. */
        val dailyTicketRewardStatus: DailyTicketRewardStatus
            get() = DailyTicketRewardStatus(isRewarded = userAccount.isDailyTicketRewardAvailable)

        data class UserAccount(
            val __typename: String,
            val databaseId: String,
            val isFirstBenefitAvailable: Boolean?,
            val isDailyTicketRewardAvailable: Boolean = false,
        )

        data class DailyTicketRewardStatus(val isRewarded: Boolean)
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var userAccount: Data.UserAccount? = null
            var rewardedAdBanners: List<MagazineBanner>? = null
            while (true) {
                when (reader.selectName(listOf("userAccount", "rewardedAdBanners"))) {
                    0 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> rewardedAdBanners = MagazineBannerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(userAccount ?: missingField(reader, "userAccount"), rewardedAdBanners)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("userAccount")
            UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
            writer.name("rewardedAdBanners")
            MagazineBannerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.rewardedAdBanners)
        }
    }

    private object UserAccountAdapter : Adapter<Data.UserAccount> {
        private val names = listOf("__typename", "databaseId", "isFirstBenefitAvailable", "isDailyTicketRewardAvailable")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.UserAccount {
            var typename: String? = null
            var databaseId: String? = null
            var isFirstBenefitAvailable: Boolean? = null
            var isDailyTicketRewardAvailable = false
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isFirstBenefitAvailable = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> isDailyTicketRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data.UserAccount(
                typename ?: missingField(reader, "__typename"),
                databaseId ?: missingField(reader, "databaseId"),
                isFirstBenefitAvailable,
                isDailyTicketRewardAvailable,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.UserAccount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("isFirstBenefitAvailable")
            BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.isFirstBenefitAvailable)
            writer.name("isDailyTicketRewardAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDailyTicketRewardAvailable)
        }
    }

    companion object {
        const val DOCUMENT = "query TopUncachable { rewardedAdBanners: rewardBannerGroup(groupName: \"rewarded_ad_app\", requiresLinkUrl: true) { __typename ...Banner } userAccount { __typename databaseId isDailyTicketRewardAvailable isFirstBenefitAvailable } }  fragment Banner on ImageBanner { databaseId alt imageUrl linkUrl groupName destination { __typename ... on ImageBannerDestinationRandomEpisode { candidates { id databaseId title series { id databaseId title } } } } fileType destination { __typename ... on ImageBannerDestinationFeaturedSeriesCollection { featuredSeriesCollection { id } } } }"
    }
}
