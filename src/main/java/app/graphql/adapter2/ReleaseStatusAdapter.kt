/*
 * Translates MylistMissionRewardType between the enum and its GraphQL string form, so Apollo can
 * parse responses and write variables that contain it.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.MylistMissionRewardType
object ReleaseStatusAdapter: Adapter<MylistMissionRewardType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistMissionRewardType {
        // !! throws when the token is null, which keeps the result non-null.
        val string = reader.nextString()!!
        return MylistMissionRewardType.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistMissionRewardType) {
        writer.value(value.rawValue)
    }
}
