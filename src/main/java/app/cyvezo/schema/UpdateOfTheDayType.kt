package app.cyvezo.schema

import r1.m0_2

/**
 * Built on first class initialization and reused for every later access.
 */
class UpdateOfTheDayType {
  companion object {
    public val type: m0_2 = m0_2.a_2("UpdateOfTheDay").a()
  }
}
