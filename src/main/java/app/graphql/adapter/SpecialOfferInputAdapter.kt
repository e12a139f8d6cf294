/*
 * Writes the id and shouldEarnSpecialOffer fields of PurchaseEpisodeViaEventTicketMutation as
 * name/value pairs into a JSON object the caller has already opened; it neither opens nor closes
 * that object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import app.graphql2.PurchaseEpisodeViaEventTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object SpecialOfferInputAdapter {
    fun writeSpecialOfferInput(writer: JsonWriter, value: PurchaseEpisodeViaEventTicketMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        // Id is a custom scalar, so the adapter registered for IdScalar.type serializes it.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("shouldEarnSpecialOffer")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldEarnSpecialOffer)
    }
}
