package app.cyvezo.schema

import r1.m0_2

public class PurchaseViaTicketPayloadType private constructor() {
  public companion object {
    /**
     * Type name only, with no b call and so no list.
     */
    public val purchaseViaTicketPayloadType: m0_2 =
        m0_2.a_2("PurchaseViaTicketPayload").a()
  }
}
