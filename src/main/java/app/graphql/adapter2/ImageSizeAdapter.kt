package app.graphql.adapter2

import app.cyvezo.schema.LoginBonusType
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object ImageSizeAdapter: a_2<LoginBonusType> {
    override fun a(reader: f, customScalarAdapters: v_2): LoginBonusType {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return LoginBonusType.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: LoginBonusType) {
        writer.i0(value.rawValue)
    }
}
