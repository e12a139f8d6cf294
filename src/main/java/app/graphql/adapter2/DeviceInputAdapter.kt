/*
 * Writes the fields of the AddUserDeviceInput GraphQL input object to JSON for Apollo; reading one
 * back is refused, because input types only appear in requests.
 */
package app.graphql.adapter2



import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.cyvezo.schema.AddUserDeviceInput
object DeviceInputAdapter: Adapter<AddUserDeviceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserDeviceInput {
        // Throws IllegalStateException on every call.
        error("Input type used in output position")
    }

    /**
     * Fields are written in the order osName, modelName, deviceName. A field whose value is not a
     * Optional.Present is left out, so no key is written for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserDeviceInput) {
        // Only name/value pairs are written, with no beginObject, so the caller must already have
        // opened the JSON object.
        if (value.osName is Optional.Present) {
            writer.name("osName")
            // present() unwraps the Optional.Present, and the nullable string adapter writes its
            // content; a null content becomes JSON null, so the server gets an explicit null
            // rather than an absent field.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osName as Optional.Present<String?>)
        }
        if (value.modelName is Optional.Present) {
            writer.name("modelName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName as Optional.Present<String?>)
        }
        if (value.deviceName is Optional.Present) {
            writer.name("deviceName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceName as Optional.Present<String?>)
        }
    }
}
