/*
 * Describes a user's bonus state: id, whether a special offer is available, the event ticket
 * count, and an optional next login bonus. When nextLoginBonus is present, it gives the bonus type
 * and whether the visitor has received it, both non-null.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for login bonus and ticket state.
 */
internal object UserBonusFields {
    private val visitorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", LoginBonusType.type.notNull()).build(),
        CompiledField.Builder("isVisitorReceived", BooleanType.type.notNull()).build(),
    )
    /**
     * nextLoginBonus carries no notNull(), so a null value means no next bonus object was
     * returned.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("isSpecialOfferAvailable", BooleanType.type.notNull()).build(),
        CompiledField.Builder("nextLoginBonus", LoginBonusObjectType.type)
            .selections(visitorFields).build(),
        CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build(),
    )
}
