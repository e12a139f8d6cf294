package app.graphql.operation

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
     * UserBonusFields sits in the "UserAccount"-keyed block, while isLoggedIn and
     * signUpBonusPointForApp are read directly on the account.
     */
    private val userAccountSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "UserAccount",
            listOf("UserAccount")
        ).b(UserBonusFields.fields).a(),
        r1.m.a_2(
            "isLoggedIn",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "signUpBonusPointForApp",
            r1.o.b(IntScalar.getType())
        ).c()
    )

    private val purchaseInfoSelections = listOf(
        r1.m.a_2(
            "purchasableViaVideoReward",
            r1.o.b(BooleanType.getType())
        ).c()
    )

    /**
     * Of the shown operations, only this one asks for chargeSeconds and readableSeconds. The
     * purchase queries read only the charged flags and dates.
     */
    private val ticketSelections = listOf(
        r1.m.a_2(
            "chargeSeconds",
            r1.o.b(IntScalar.getType())
        ).c(),
        r1.m.a_2(
            "chargedAt",
            r1.o.b(DateTimeType.getType())
        ).c(),
        r1.m.a_2(
            "isCharged",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "readableSeconds",
            r1.o.b(IntScalar.getType())
        ).c(),
        r1.m.a_2(
            "unlimitedChargeEndAt",
            DateTimeType.getType()
        ).c()
    )

    private val episodeDetailSelections = listOf(
        r1.m.a_2(
            "databaseId",
            r1.o.b(SeriesIdType.getType())
        ).c(),
        r1.m.a_2(
            "title",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "ticket",
            Ticket.getType()
        ).e(ticketSelections).c(),
        r1.m.a_2(
            "isReadEpisodeVideoRewardAvailable",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "mylisted",
            r1.o.b(BooleanType.getType())
        ).c()
    )

    /**
     * The episode's "id" and purchaseInfo sit beside "series". Only purchasableViaVideoReward is
     * read from purchaseInfo here.
     */
    private val seriesSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "purchaseInfo",
            r1.o.b(PurchaseInfoType.getType())
        ).e(purchaseInfoSelections).c(),
        r1.m.a_2(
            "series",
            r1.o.b(SeriesType.getType())
        ).e(episodeDetailSelections).c()
    )

    /**
     * userAccount is always requested. The episode field is tied to the "isEpisode" variable
     * through r1.k with false beside it, and it is looked up by the "contentDatabaseId" variable.
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(userAccountSelections).c(),
        r1.m.a_2(
            "episode",
            EpisodeFields.episodeType
        ).d(listOf(r1.k("isEpisode", false)))
            .b(
                listOf(
                    r1.i.a_2(
                        QueryType.databaseId1
                    ).b(r1.u_2("contentDatabaseId")).a()
                )
            ).e(seriesSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
