/*
 * Serializes the single "id" variable of PurchaseEpisodeViaTicketMutation, converting the Id value
 * through the adapter that CustomScalarAdapters holds for IdScalar.type, the same lookup the
 * response adapters use when reading ids.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.PurchaseEpisodeViaTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object IdInputAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: PurchaseEpisodeViaTicketMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
  }
}
