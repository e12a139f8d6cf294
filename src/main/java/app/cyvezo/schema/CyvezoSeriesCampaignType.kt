package app.cyvezo.schema

import r1.j
import r1.m0_2

/**
 * Descriptors are created once, when the class first loads.
 */
public class CyvezoSeriesCampaignType {
  public companion object {
    /**
     * Argument descriptor named exactly "first".
     */
    public val firstArgument: j = j.a_2("first").a()

    public val type: m0_2 = m0_2.a_2("CyvezoSeriesCampaign").a()
  }
}
