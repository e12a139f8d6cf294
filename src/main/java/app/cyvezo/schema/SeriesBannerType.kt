package app.cyvezo.schema

import r1.m0_2

/**
 * Created once with the class; all readers share that single value.
 */
class SeriesBannerType {
  companion object {
    public val type: m0_2 = m0_2.a_2("SeriesBanner").a()
  }
}
