package app.graphql.adapter2

import app.cyvezo.schema.AddUserDeviceInput
import r1.a_2
import r1.b_2
import r1.p0_2
import r1.v_2
import v1.f
import v1.h

object DeviceInputAdapter: a_2<AddUserDeviceInput> {
    override fun a(reader: f, customScalarAdapters: v_2): AddUserDeviceInput {
        // Input-only type, so reading always throws.
        error("Input type used in output position")
    }

    /**
     * Fields are written in the order osName, modelName, deviceName. A field whose value is not a
     * p0_2.c_2 is left out, so no key is written for it.
     */
    override fun b(writer: h, customScalarAdapters: v_2, value: AddUserDeviceInput) {
        if (value.osName is p0_2.c_2) {
            writer.y1("osName")
            b_2.e(b_2.i).apply { b(writer, customScalarAdapters, value.osName as p0_2.c_2) }
        }
        if (value.modelName is p0_2.c_2) {
            writer.y1("modelName")
            b_2.e(b_2.i).apply { b(writer, customScalarAdapters, value.modelName as p0_2.c_2) }
        }
        if (value.deviceName is p0_2.c_2) {
            writer.y1("deviceName")
            b_2.e(b_2.i).apply { b(writer, customScalarAdapters, value.deviceName as p0_2.c_2) }
        }
    }
}
