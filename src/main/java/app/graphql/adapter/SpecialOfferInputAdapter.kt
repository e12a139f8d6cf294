package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.PurchaseEpisodeViaEventTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object SpecialOfferInputAdapter {
    fun writeSpecialOfferInput(writer: v1.h, value: PurchaseEpisodeViaEventTicketMutation, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        writer.y1("id")
        // value.id is wrapped with Id.of before it is handed to the adapter taken for
        // IdScalar.type.
        customScalarAdapters.h(IdScalar.type).b(writer, customScalarAdapters, Id.of(value.id))
        writer.y1("shouldEarnSpecialOffer")
        r1.b_2.f.b(writer, customScalarAdapters, value.shouldEarnSpecialOffer)
    }
}
