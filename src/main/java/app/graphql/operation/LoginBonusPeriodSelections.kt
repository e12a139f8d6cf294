package app.graphql.operation

import app.graphql.LoginBonusCampaign
import app.cyvezo.schema.LoginBonusPeriodType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the user's current login bonus period. */
object LoginBonusPeriodSelections {

    private val typenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("LoginBonusPeriod", listOf("LoginBonusPeriod")).b(LoginBonusCampaign.fields).a(),
        )

    private val bonusPeriodSelections: List<s> =
        listOf(
            m.a_2("currentLoginBonusPeriod", LoginBonusPeriodType.type).e(typenameSelections).c(),
        )

    /**
     * currentLoginBonusPeriod is reached only through userAccount. It is read with
     * LoginBonusCampaign.fields under the LoginBonusPeriod type.
     */
    private val userAccountSelections: List<s> =
        listOf(
            m.a_2("userAccount", o.b(UserAccountType.userAccountType)).e(bonusPeriodSelections).c(),
        )

    val selections: List<s> = userAccountSelections
}
