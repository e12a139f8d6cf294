package app.cyvezo.schema

import r1.m0_2

public class EnableUnlimitedChargePayloadType private constructor() {
  public companion object {
    /**
     * Type name only; unlike SerialGroup, no list is passed to b.
     */
    public val enableUnlimitedChargePayloadType: m0_2 =
        m0_2.a_2("EnableUnlimitedChargePayload").a()
  }
}
