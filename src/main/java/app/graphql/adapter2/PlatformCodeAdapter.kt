package app.graphql.adapter2

import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object PlatformCodeAdapter: a_2<CyvezoSeriesCampaignTarget> {
    override fun a(reader: f, customScalarAdapters: v_2): CyvezoSeriesCampaignTarget {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return CyvezoSeriesCampaignTarget.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: CyvezoSeriesCampaignTarget) {
        // Writes the raw value, the same form the reader above expects.
        writer.i0(value.rawValue)
    }
}
