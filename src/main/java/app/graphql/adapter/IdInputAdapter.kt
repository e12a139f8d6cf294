package app.graphql.adapter

import app.graphql2.PurchaseEpisodeViaTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object IdInputAdapter {
  /**
   * The property is mutationId but the variable key is "id". It is encoded with the same Id scalar
   * adapter used for episodeId in responses.
   */
  fun writeVariables(
    writer: v1.h,
    value: PurchaseEpisodeViaTicketMutation,
    customScalarAdapters: r1.v_2,
    withDefaultValues: Boolean,
  ) {
    writer.y1("id")
    customScalarAdapters.h<Id>(IdScalar.getType()).b(writer, customScalarAdapters, value.mutationId)
  }
}
