package app.cyvezo.schema

import r1.m0_2

/**
 * Created once on class initialization and shared by all readers of type.
 */
class SerialsDailyType {
  companion object {
    public val type: m0_2 = m0_2.a_2("SerialsDaily").a()
  }
}
