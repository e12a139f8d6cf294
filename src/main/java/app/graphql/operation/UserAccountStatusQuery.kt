/*
 * Reads the current account's status in one request, using no variables. It returns the
 * databaseId, the login flag, the event ticket count, the premium plan title and the point wallet
 * total. Everything is nested under the non-null userAccount.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object UserAccountStatusQuery {

    private val premiumPlanFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    )

    private val pointWalletFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("total", IntScalar.type.notNull()).build(),
    )

    /**
     * premiumPlan and pointWallet are nullable, so the plan title and the point total exist only
     * when those objects are returned. For example, a null premiumPlan leaves no title, while
     * databaseId, isLoggedIn and eventTicketCount, all non-null, still arrive.
     */
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("isLoggedIn", BooleanType.type.notNull()).build(),
        CompiledField.Builder(
                "premiumPlan",
                PremiumPlanType.premiumPlanType,
            )
            .selections(premiumPlanFields)
            .build(),
        CompiledField.Builder(
                "pointWallet",
                PointWalletType.pointWalletType,
            )
            .selections(pointWalletFields)
            .build(),
        CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(accountFields)
            .build(),
    )
}
