package app.cyvezo.schema

import r1.m0_2

public class PurchaseViaEventTicketPayloadType private constructor() {
  public companion object {
    /**
     * Built from the type name alone; b is not called, so no list.
     */
    public val purchaseViaEventTicketPayloadType: m0_2 =
        m0_2.a_2("PurchaseViaEventTicketPayload").a()
  }
}
