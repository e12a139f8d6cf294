package app.cyvezo.schema

import r1.g0_2

/**
 * Unlike its neighbours this uses g0_2 rather than m0_2; keep the two apart.
 */
class ReadableProductType {
  companion object {
    public val type: g0_2 = g0_2.a_2("ReadableProduct").a()
  }
}
