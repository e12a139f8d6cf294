package app.graphql.adapter2

import app.cyvezo.schema.SerialStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the SerialStatus enum by its raw value; an unknown value is kept in its unknown wrapper.
 */
object SerialStatusAdapter : Adapter<SerialStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerialStatus {
        return SerialStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerialStatus) {
        writer.value(value.rawValue)
    }
}
