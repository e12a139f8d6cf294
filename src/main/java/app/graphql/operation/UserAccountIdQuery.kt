package app.graphql.operation

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Requests only the account's databaseId, the smallest selection that returns the userAccount
 * identifier.
 */
object UserAccountIdQuery {

    private val databaseIdFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
    )

    val selections: List<s> = listOf(
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(databaseIdFields)
            .c(),
    )
}
