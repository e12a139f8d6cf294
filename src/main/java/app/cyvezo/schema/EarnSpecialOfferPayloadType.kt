package app.cyvezo.schema

import r1.m0_2

public class EarnSpecialOfferPayloadType private constructor() {
  public companion object {
    /**
     * Built from the type name alone, with no list passed to b.
     */
    public val earnSpecialOfferPayloadType: m0_2 =
        m0_2.a_2("EarnSpecialOfferPayload").a()
  }
}
