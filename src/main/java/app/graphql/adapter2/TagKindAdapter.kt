package app.graphql.adapter2

import app.cyvezo.schema.ReferralRewardStatus
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object TagKindAdapter: a_2<ReferralRewardStatus> {
    override fun a(reader: f, customScalarAdapters: v_2): ReferralRewardStatus {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return ReferralRewardStatus.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: ReferralRewardStatus) {
        writer.i0(value.rawValue)
    }
}
