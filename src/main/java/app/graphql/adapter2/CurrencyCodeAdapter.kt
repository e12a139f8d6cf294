package app.graphql.adapter2

import app.cyvezo.schema.PremiumTrialPromotionStatus
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object CurrencyCodeAdapter: a_2<PremiumTrialPromotionStatus> {
    override fun a(reader: f, customScalarAdapters: v_2): PremiumTrialPromotionStatus {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return PremiumTrialPromotionStatus.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: PremiumTrialPromotionStatus) {
        writer.i0(value.rawValue)
    }
}
