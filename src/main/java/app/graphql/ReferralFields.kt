/*
 * Describes a referral as seen from the referred side: its non-null id plus a non-null referred
 * profile carrying an optional expiry time and a non-null status.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferredProfileType
import app.cyvezo.schema.ReferredStatus
/**
 * GraphQL field selections for the referred side of a referral.
 */
internal object ReferralFields {
    /**
     * expiresAt carries no notNull(), so a referred profile can have a status without an expiry.
     */
    private val expiryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("expiresAt", DateTimeType.dateTimeType).build(),
        CompiledField.Builder("status", ReferredStatus.referredStatusType.notNull()).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("referred", ReferredProfileType.type.notNull())
            .selections(expiryFields).build(),
    )
}
