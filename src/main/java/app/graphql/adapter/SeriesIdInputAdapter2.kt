package app.graphql.adapter

import app.graphql2.SignUpPromotionQuery

object SeriesIdInputAdapter2 {
  /**
   * Writes SeriesIdInputAdapter2's only variable under the key "seriesId", which must match the
   * operation's variable name.
   */
  fun writeVariables(
    writer: v1.h,
    value: SignUpPromotionQuery,
    customScalarAdapters: r1.v_2,
    withDefaultValues: Boolean,
  ) {
    writer.y1("seriesId")
    r1.b_2.a.b(writer, customScalarAdapters, value.seriesId)
  }
}
