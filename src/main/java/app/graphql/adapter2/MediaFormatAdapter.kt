/*
 * Apollo adapter between the ReadableProductAccessibility enum and its raw string in GraphQL JSON:
 * fromJson looks the string up with fromRawValue, and toJson writes rawValue.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.ReadableProductAccessibility
object MediaFormatAdapter: Adapter<ReadableProductAccessibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadableProductAccessibility {
        // !! turns a JSON null into an exception instead of a null enum.
        val string = reader.nextString()!!
        return ReadableProductAccessibility.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadableProductAccessibility) {
        writer.value(value.rawValue)
    }
}
