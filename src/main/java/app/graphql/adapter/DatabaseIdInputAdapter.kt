package app.graphql.adapter

import app.graphql2.ZenvelixFreeQuery

object DatabaseIdInputAdapter {
  /**
   * Writes the one ZenvelixFreeQuery variable. The key "databaseId" must equal the operation's
   * variable name.
   */
  fun writeVariables(
    writer: v1.h,
    value: ZenvelixFreeQuery,
    customScalarAdapters: r1.v_2,
    withDefaultValues: Boolean,
  ) {
    writer.y1("databaseId")
    r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
  }
}
