package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for login bonus and ticket state.
 */
internal object UserBonusFields {
    /**
     * Holds the fields of nextLoginBonus: its LoginBonusType and whether the visitor already
     * received it.
     */
    private val visitorFields: List<s> = listOf(
        m.a_2("type", o.b(LoginBonusType.type)).c(),
        m.a_2("isVisitorReceived", o.b(BooleanType.type)).c(),
    )
    /**
     * Reads account flags next to counters. eventTicketCount is an Int scalar, and nextLoginBonus
     * reads only the two fields in visitorFields.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("isSpecialOfferAvailable", o.b(BooleanType.type)).c(),
        m.a_2("nextLoginBonus", LoginBonusObjectType.type)
            .e(visitorFields).c(),
        m.a_2("eventTicketCount", o.b(IntScalar.type)).c(),
    )
}
