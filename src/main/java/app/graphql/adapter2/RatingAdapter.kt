/*
 * Apollo adapter for MylistMissionRewardState: each value travels in GraphQL JSON as its raw
 * string, parsed with fromRawValue and written from rawValue.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.MylistMissionRewardState
object RatingAdapter: Adapter<MylistMissionRewardState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistMissionRewardState {
        // A null JSON value fails at !! rather than producing a null state.
        val string = reader.nextString()!!
        return MylistMissionRewardState.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistMissionRewardState) {
        writer.value(value.rawValue)
    }
}
