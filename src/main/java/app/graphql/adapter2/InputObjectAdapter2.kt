/*
 * Serializes a premium-trial follow-up marker for sending by writing its type as a single string
 * field, and refuses any attempt to read the input back.
 */
package app.graphql.adapter2

import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

/**
 * Writes the MarkPremiumTrialPromotionFollowUpInput input object (type). Input objects are only sent, never read.
 */
object InputObjectAdapter2 : Adapter<MarkPremiumTrialPromotionFollowUpInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkPremiumTrialPromotionFollowUpInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkPremiumTrialPromotionFollowUpInput) {
        // StringAdapter writes the value as a JSON string, and the enclosing object must already
        // be open, since nothing here begins or ends it.
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
