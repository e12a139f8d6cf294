/*
 * Converts CyvezoSeriesCampaignTarget between the enum and the string that carries it in GraphQL
 * JSON, for Apollo's parsing and serialization.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
object PlatformCodeAdapter: Adapter<CyvezoSeriesCampaignTarget> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CyvezoSeriesCampaignTarget {
        // The value must be a non-null string; a null fails at !! before the lookup.
        val string = reader.nextString()!!
        return CyvezoSeriesCampaignTarget.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CyvezoSeriesCampaignTarget) {
        writer.value(value.rawValue)
    }
}
