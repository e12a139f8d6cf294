/*
 * Maps MylistFilter to and from the string form that Apollo reads from and writes to GraphQL JSON.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.MylistFilter
object LanguageCodeAdapter: Adapter<MylistFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistFilter {
        val string = reader.nextString()!!
        return MylistFilter.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistFilter) {
        // Writes a bare string value, so the caller places it, either after a field name or inside
        // a list.
        writer.value(value.rawValue)
    }
}
