package app.graphql.operation

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Reads signUpBonusPointForApp with databaseId. This list is separate from the one in
 * SeriesPageQuery, so changing one leaves the other as it is.
 */
object SignUpBonusQuery {

    private val signUpBonusFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("signUpBonusPointForApp", o.b(IntScalar.type)).c(),
    )

    val selections: List<s> = listOf(
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(signUpBonusFields)
            .c(),
    )
}
