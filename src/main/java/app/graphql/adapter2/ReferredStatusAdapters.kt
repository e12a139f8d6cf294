package app.graphql.adapter2

import app.cyvezo.schema.ReferredStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the ReferredStatus enum by its raw value; an unknown value is kept in its unknown wrapper.
 */
object ReferredStatusAdapters : Adapter<ReferredStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferredStatus {
        return ReferredStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferredStatus) {
        writer.value(value.rawValue)
    }
}
