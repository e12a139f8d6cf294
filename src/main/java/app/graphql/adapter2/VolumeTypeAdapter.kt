package app.graphql.adapter2

import app.cyvezo.schema.ReferralCampaignStatus
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object VolumeTypeAdapter: a_2<ReferralCampaignStatus> {
    override fun a(reader: f, customScalarAdapters: v_2): ReferralCampaignStatus {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return ReferralCampaignStatus.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: ReferralCampaignStatus) {
        writer.i0(value.rawValue)
    }
}
