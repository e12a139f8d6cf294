/*
 * Apollo adapter converting the LoginBonusType enum between its rawValue string and the enum
 * constant in GraphQL JSON.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.LoginBonusType
object ImageSizeAdapter: Adapter<LoginBonusType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginBonusType {
        // A null token fails at !!, so this adapter never returns null.
        val string = reader.nextString()!!
        return LoginBonusType.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginBonusType) {
        writer.value(value.rawValue)
    }
}
