/*
 * Builds the selection tree of a query that fetches the user account's bonus and login data and,
 * when allowed by the isEpisode variable, one episode looked up by contentDatabaseId with its
 * purchase info and its series' ticket state. Because the condition's inverted flag is false,
 * Apollo keeps the episode field when isEpisode is true and drops it when isEpisode is false, so a
 * response for false carries only userAccount. Private lists nest bottom up, each declared above
 * the list that uses it, and selections exposes the root list.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql.UserBonusFields
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.UserAccountType

/** Selections requested for the user account and, unless skipped, an episode by database id. */
object EpisodeQuery {
    /**
     * UserBonusFields arrive through a UserAccount fragment, which needs __typename to match;
     * isLoggedIn and signUpBonusPointForApp are asked for directly and are both non-null.
     */
    private val userAccountSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "UserAccount",
            listOf("UserAccount")
        ).selections(UserBonusFields.fields).build(),
        CompiledField.Builder(
            "isLoggedIn",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "signUpBonusPointForApp",
            IntScalar.type.notNull()
        ).build()
    )

    /**
     * Asks the episode's purchaseInfo for one non-null flag, purchasableViaVideoReward.
     */
    private val purchaseInfoSelections = listOf(
        CompiledField.Builder(
            "purchasableViaVideoReward",
            BooleanType.type.notNull()
        ).build()
    )

    /**
     * Ticket state of the series: chargeSeconds and readableSeconds are non-null Ints, chargedAt
     * and isCharged are non-null, and only unlimitedChargeEndAt may be null.
     */
    private val ticketSelections = listOf(
        CompiledField.Builder(
            "chargeSeconds",
            IntScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "chargedAt",
            DateTimeType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "isCharged",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "readableSeconds",
            IntScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "unlimitedChargeEndAt",
            DateTimeType.type
        ).build()
    )

    /**
     * Used as the children of the nested series field, not of the episode: the series'
     * SeriesIdType databaseId, its title, nullable ticket, video reward availability and mylisted
     * flag.
     */
    private val episodeDetailSelections = listOf(
        CompiledField.Builder(
            "databaseId",
            SeriesIdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "title",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "ticket",
            Ticket.type
        ).selections(ticketSelections).build(),
        CompiledField.Builder(
            "isReadEpisodeVideoRewardAvailable",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "mylisted",
            BooleanType.type.notNull()
        ).build()
    )

    /**
     * Used as the children of the episode field itself: the episode's id, its non-null
     * purchaseInfo and its non-null series.
     */
    private val seriesSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "purchaseInfo",
            PurchaseInfoType.type.notNull()
        ).selections(purchaseInfoSelections).build(),
        CompiledField.Builder(
            "series",
            SeriesType.seriesType.notNull()
        ).selections(episodeDetailSelections).build()
    )

    /**
     * userAccount is always requested. The episode field is tied to the "isEpisode" variable
     * through CompiledCondition with false beside it, and it is looked up by the "contentDatabaseId" variable.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(userAccountSelections).build(),
        CompiledField.Builder(
            "episode",
            EpisodeFields.episodeType
        ).condition(listOf(CompiledCondition("isEpisode", false)))
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        QueryType.databaseId1
                    ).value(CompiledVariable("contentDatabaseId")).build()
                )
            ).selections(seriesSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
