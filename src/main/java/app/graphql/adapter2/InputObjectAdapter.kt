/*
 * Serializes a referral-code application into one named string field of a GraphQL variables
 * object. fromJson exists only to satisfy Adapter and always throws.
 */
package app.graphql.adapter2

import app.cyvezo.schema.ApplyReferralCodeInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

/**
 * Writes the ApplyReferralCodeInput input object (referralCode). Input objects are only sent, never read.
 */
object InputObjectAdapter : Adapter<ApplyReferralCodeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyReferralCodeInput) {
        writer.name("referralCode")
        // StringAdapter writes the code as a plain JSON string, and the caller owns the
        // surrounding beginObject and endObject calls.
        StringAdapter.toJson(writer, customScalarAdapters, value.referralCode)
    }
}
