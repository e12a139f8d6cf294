package app.graphql.operation

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Account summary: login state, premium plan title, point wallet total and event ticket count.
 * eventTicketCount is also selected in SeriesPageQuery, and the two lists are independent.
 */
object UserAccountStatusQuery {

    private val premiumPlanFields: List<s> = listOf(
        m.a_2("title", o.b(StringScalar.type)).c(),
    )

    private val pointWalletFields: List<s> = listOf(
        m.a_2("total", o.b(IntScalar.type)).c(),
    )

    private val accountFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("isLoggedIn", o.b(BooleanType.type)).c(),
        m
            .a_2(
                "premiumPlan",
                PremiumPlanType.premiumPlanType,
            )
            .e(premiumPlanFields)
            .c(),
        m
            .a_2(
                "pointWallet",
                PointWalletType.pointWalletType,
            )
            .e(pointWalletFields)
            .c(),
        m.a_2("eventTicketCount", o.b(IntScalar.type)).c(),
    )

    val selections: List<s> = listOf(
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(accountFields)
            .c(),
    )
}
