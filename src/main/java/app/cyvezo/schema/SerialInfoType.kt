package app.cyvezo.schema

import r1.m0_2

public class SerialInfoType private constructor() {
  public companion object {
    /**
     * Only the type name is given; b is not called here.
     */
    public val serialInfoType: m0_2 = m0_2.a_2("SerialInfo").a()
  }
}
