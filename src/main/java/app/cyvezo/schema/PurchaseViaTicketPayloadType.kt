/*
 * Holds the Apollo ObjectType for the schema type PurchaseViaTicketPayload, built once when the
 * companion object is initialized.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PurchaseViaTicketPayloadType private constructor() {
  public companion object {
    public val purchaseViaTicketPayloadType: ObjectType =
        ObjectType.Builder("PurchaseViaTicketPayload").build()
  }
}
