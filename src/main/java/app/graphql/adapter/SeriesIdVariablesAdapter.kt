package app.graphql.adapter

import app.graphql2.UnlimitedTicketEnableSheetQuery
import r1.b_2
import r1.v_2
import v1.h

/**
 * Writes the variables of [UnlimitedTicketEnableSheetQuery].
 */
object SeriesIdVariablesAdapter {

  fun write(
    writer: h,
    value: UnlimitedTicketEnableSheetQuery,
    customScalarAdapters: v_2,
    withDefaultValues: Boolean,
  ) {
    // Key name first, then its value; these two calls must stay paired and in order.
    writer.y1("seriesId")
    b_2.a.b(writer, customScalarAdapters, value.seriesId)
  }

}
