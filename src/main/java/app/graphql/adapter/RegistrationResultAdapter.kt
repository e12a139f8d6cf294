package app.graphql.adapter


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
object RegistrationResultAdapter : Adapter<Data2> {
    /**
     * Order matters: a2 returns an index into this list, and 0 and 1 select the matching branches
     * in a.
     */
    private val RESPONSE_NAMES = listOf<String>("addUserDevice", "updateRegistrationToken")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var addUserDevice: Data2.AddUserDevice? = null
        var updateRegistrationToken: Data2.UpdateRegistrationToken? = null
        // Loops until a2 returns neither 0 nor 1; if a name repeats, the later value replaces the
        // earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addUserDevice = r1.b_2.d<Data2.AddUserDevice>(AddUserDeviceResultAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                1 -> updateRegistrationToken = r1.b_2.d<Data2.UpdateRegistrationToken>(UpdateRegistrationTokenResultAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field still null after the loop is passed by name to r1.f.a.
        if (addUserDevice == null) {
            missingField(reader, "addUserDevice")
        }
        if (updateRegistrationToken == null) {
            missingField(reader, "updateRegistrationToken")
        }
        return Data2(addUserDevice, updateRegistrationToken)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.name("addUserDevice")
        r1.b_2.d<Data2.AddUserDevice>(AddUserDeviceResultAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.addUserDevice)
        writer.name("updateRegistrationToken")
        r1.b_2.d<Data2.UpdateRegistrationToken>(UpdateRegistrationTokenResultAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.updateRegistrationToken)
    }

    /**
     * Both nested adapters have the same shape and differ only in the Data2 type they build.
     */
    private object AddUserDeviceResultAdapter : Adapter<Data2.AddUserDevice> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.AddUserDevice {
            var isSuccess: Boolean? = null
            // Any index other than 0 ends the loop; a repeated isSuccess keeps the last value
            // read.
            while (reader.selectName(FIELD_NAMES) == 0) {
                isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            if (isSuccess == null) {
                missingField(reader, "isSuccess")
            }
            return Data2.AddUserDevice(isSuccess)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.AddUserDevice) {
            writer.name("isSuccess")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
        }
    }

    private object UpdateRegistrationTokenResultAdapter : Adapter<Data2.UpdateRegistrationToken> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.UpdateRegistrationToken {
            var isSuccess: Boolean? = null
            while (reader.selectName(FIELD_NAMES) == 0) {
                isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            if (isSuccess == null) {
                missingField(reader, "isSuccess")
            }
            return Data2.UpdateRegistrationToken(isSuccess)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.UpdateRegistrationToken) {
            writer.name("isSuccess")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
        }
    }
}
