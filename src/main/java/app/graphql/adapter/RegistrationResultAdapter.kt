/*
 * Converts the combined addUserDevice and updateRegistrationToken response to and from Data, where
 * each part holds one isSuccess flag. The outer adapter walks the top-level keys and passes each
 * nested object to its own adapter through obj(false), which handles that object's braces around
 * the inner fields. Reading needs both keys and both flags; writing always emits both keys in a
 * fixed order.
 */
package app.graphql.adapter
import com.apollographql.apollo.api.obj


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql2.AddUserDeviceAndUpdateRegistrationTokenMutation.Data
import java.io.IOException

/**
 * addUserDevice と updateRegistrationToken の結果を読み書きするアダプター。
 */
object RegistrationResultAdapter : Adapter<Data> {
    /**
     * selectName returns a position in this list, so 0 means addUserDevice and 1 means
     * updateRegistrationToken in the when below.
     */
    private val RESPONSE_NAMES = listOf<String>("addUserDevice", "updateRegistrationToken")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Both start null so a key missing from the response can be detected after the loop; if a
        // key appears twice, the later value wins.
        var addUserDevice: Data.AddUserDevice? = null
        var updateRegistrationToken: Data.UpdateRegistrationToken? = null
        while (true) {
            // Keys may arrive in either order; the loop ends at the first selectName result other
            // than 0 or 1.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addUserDevice = AddUserDeviceResultAdapter.obj(false).fromJson(reader, customScalarAdapters)
                1 -> updateRegistrationToken = UpdateRegistrationTokenResultAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response lacking either object never produces a Data.
        if (addUserDevice == null) {
            missingField(reader, "addUserDevice")
        }
        if (updateRegistrationToken == null) {
            missingField(reader, "updateRegistrationToken")
        }
        return Data(addUserDevice, updateRegistrationToken)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // Only name/value pairs are written here; this method opens no object braces itself.
        writer.name("addUserDevice")
        AddUserDeviceResultAdapter.obj(false).toJson(writer, customScalarAdapters, value.addUserDevice)
        writer.name("updateRegistrationToken")
        UpdateRegistrationTokenResultAdapter.obj(false).toJson(writer, customScalarAdapters, value.updateRegistrationToken)
    }

    /**
     * Both nested adapters have the same shape and differ only in the Data type they build.
     */
    private object AddUserDeviceResultAdapter : Adapter<Data.AddUserDevice> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.AddUserDevice {
            var isSuccess: Boolean? = null
            // Reads while the next key is isSuccess; for {"isSuccess":true} the flag becomes true
            // and the loop then stops at the object's end.
            while (reader.selectName(FIELD_NAMES) == 0) {
                isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            // An object without isSuccess fails here rather than defaulting to false.
            if (isSuccess == null) {
                missingField(reader, "isSuccess")
            }
            return Data.AddUserDevice(isSuccess)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.AddUserDevice) {
            writer.name("isSuccess")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
        }
    }

    private object UpdateRegistrationTokenResultAdapter : Adapter<Data.UpdateRegistrationToken> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.UpdateRegistrationToken {
            var isSuccess: Boolean? = null
            while (reader.selectName(FIELD_NAMES) == 0) {
                isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            if (isSuccess == null) {
                missingField(reader, "isSuccess")
            }
            return Data.UpdateRegistrationToken(isSuccess)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.UpdateRegistrationToken) {
            // The single key written matches FIELD_NAMES, so fromJson can read this output back.
            writer.name("isSuccess")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
        }
    }
}
