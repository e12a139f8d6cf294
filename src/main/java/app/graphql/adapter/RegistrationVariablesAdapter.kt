/*
 * Writes the variables for AddUserDeviceAndUpdateRegistrationTokenMutation: the device input
 * object, converted by DeviceInputAdapter, and the registration token string.
 */
package app.graphql.adapter

import app.graphql.adapter2.DeviceInputAdapter
import app.graphql2.AddUserDeviceAndUpdateRegistrationTokenMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * AddUserDeviceAndUpdateRegistrationTokenMutationリクエストの変数の出力を行う
 */
object RegistrationVariablesAdapter {
    /**
     * Writes input, then registrationToken. .obj() supplies the braces around input.
     * registrationToken must be a non-null String, since StringAdapter is not wrapped in
     * nullable().
     */
    @Throws(IOException::class)
    fun writeVariables(
        writer: JsonWriter,
        value: AddUserDeviceAndUpdateRegistrationTokenMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Only name and value pairs are written here, so the writer must already be inside an open
        // variables object, which the caller closes afterwards.
        with(writer) {
            name(
                "input"
            )
            // DeviceInputAdapter writes the fields of value.input between the braces added by
            // obj().
            DeviceInputAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.input
            )
            name(
                "registrationToken"
            )
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.registrationToken
            )
        }
    }
}
