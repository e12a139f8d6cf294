/*
 * Serializes a referral-reward claim for sending as GraphQL variables. Its only field is the
 * reward's id, and reading the type from a response is rejected with IllegalStateException.
 */
package app.graphql.adapter2

import app.cyvezo.schema.ClaimReferralRewardInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Writes the ClaimReferralRewardInput input object (id). Input objects are only sent, never read.
 */
object QueryInputAdapter : Adapter<ClaimReferralRewardInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimReferralRewardInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimReferralRewardInput) {
        writer.name("id")
        // The id is written by the ID scalar's registered adapter, directly after its name, inside
        // an object the caller has already begun.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
    }
}
