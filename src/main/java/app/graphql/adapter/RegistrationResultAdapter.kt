package app.graphql.adapter

import app.graphql2.AddUserDeviceAndUpdateRegistrationTokenMutation.Data2
import java.io.IOException

/**
 * addUserDevice と updateRegistrationToken の結果を読み書きするアダプター。
 */
object RegistrationResultAdapter : r1.a_2<Data2> {
    /**
     * Order matters: a2 returns an index into this list, and 0 and 1 select the matching branches
     * in a.
     */
    private val RESPONSE_NAMES = listOf<String>("addUserDevice", "updateRegistrationToken")

    @Throws(IOException::class)
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2 {
        var addUserDevice: Data2.AddUserDevice? = null
        var updateRegistrationToken: Data2.UpdateRegistrationToken? = null
        // Loops until a2 returns neither 0 nor 1; if a name repeats, the later value replaces the
        // earlier one.
        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> addUserDevice = r1.b_2.d<Data2.AddUserDevice>(AddUserDeviceResultAdapter, false, 1, null).a(reader, customScalarAdapters)
                1 -> updateRegistrationToken = r1.b_2.d<Data2.UpdateRegistrationToken>(UpdateRegistrationTokenResultAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field still null after the loop is passed by name to r1.f.a.
        if (addUserDevice == null) {
            r1.f.a(reader, "addUserDevice")
        }
        if (updateRegistrationToken == null) {
            r1.f.a(reader, "updateRegistrationToken")
        }
        return Data2(addUserDevice, updateRegistrationToken)
    }

    @Throws(IOException::class)
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.y1("addUserDevice")
        r1.b_2.d<Data2.AddUserDevice>(AddUserDeviceResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.addUserDevice)
        writer.y1("updateRegistrationToken")
        r1.b_2.d<Data2.UpdateRegistrationToken>(UpdateRegistrationTokenResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.updateRegistrationToken)
    }

    /**
     * Both nested adapters have the same shape and differ only in the Data2 type they build.
     */
    private object AddUserDeviceResultAdapter : r1.a_2<Data2.AddUserDevice> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.AddUserDevice {
            var isSuccess: Boolean? = null
            // Any index other than 0 ends the loop; a repeated isSuccess keeps the last value
            // read.
            while (reader.a2(FIELD_NAMES) == 0) {
                isSuccess = r1.b_2.f.a(reader, customScalarAdapters)
            }
            if (isSuccess == null) {
                r1.f.a(reader, "isSuccess")
            }
            return Data2.AddUserDevice(isSuccess)
        }

        @Throws(IOException::class)
        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.AddUserDevice) {
            writer.y1("isSuccess")
            r1.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
        }
    }

    private object UpdateRegistrationTokenResultAdapter : r1.a_2<Data2.UpdateRegistrationToken> {
        private val FIELD_NAMES = listOf<String>("isSuccess")

        @Throws(IOException::class)
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.UpdateRegistrationToken {
            var isSuccess: Boolean? = null
            while (reader.a2(FIELD_NAMES) == 0) {
                isSuccess = r1.b_2.f.a(reader, customScalarAdapters)
            }
            if (isSuccess == null) {
                r1.f.a(reader, "isSuccess")
            }
            return Data2.UpdateRegistrationToken(isSuccess)
        }

        @Throws(IOException::class)
        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.UpdateRegistrationToken) {
            writer.y1("isSuccess")
            r1.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
        }
    }
}
