/*
 * Apollo adapter for the MylistMissionType2 enum, turning the JSON string into the enum on read
 * and writing its rawValue back on write.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.MylistMissionType2
object DeliveryTypeAdapter: Adapter<MylistMissionType2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistMissionType2 {
        // !! rejects a null value before fromRawValue sees it.
        val string = reader.nextString()!!
        return MylistMissionType2.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistMissionType2) {
        writer.value(value.rawValue)
    }
}
