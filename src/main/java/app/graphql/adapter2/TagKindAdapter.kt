/*
 * Reads and writes ReferralRewardStatus as a raw string in GraphQL JSON for Apollo, using
 * fromRawValue on input and rawValue on output.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.ReferralRewardStatus
object TagKindAdapter: Adapter<ReferralRewardStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralRewardStatus {
        // !! fails on a JSON null, so this never returns without a status.
        val string = reader.nextString()!!
        return ReferralRewardStatus.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralRewardStatus) {
        writer.value(value.rawValue)
    }
}
