/*
 * Reads and writes PremiumTrialPromotionStatus as its raw GraphQL string, for use by Apollo when
 * parsing responses and building variables.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.PremiumTrialPromotionStatus
object CurrencyCodeAdapter: Adapter<PremiumTrialPromotionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiumTrialPromotionStatus {
        // A null token throws via !!; any other string is handed to fromRawValue.
        val string = reader.nextString()!!
        return PremiumTrialPromotionStatus.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiumTrialPromotionStatus) {
        writer.value(value.rawValue)
    }
}
