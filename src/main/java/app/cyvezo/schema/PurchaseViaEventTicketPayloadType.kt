/*
 * Holds the Apollo ObjectType for the schema type PurchaseViaEventTicketPayload, built once when
 * the companion object is initialized and then shared.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PurchaseViaEventTicketPayloadType private constructor() {
  public companion object {
    public val purchaseViaEventTicketPayloadType: ObjectType =
        ObjectType.Builder("PurchaseViaEventTicketPayload").build()
  }
}
