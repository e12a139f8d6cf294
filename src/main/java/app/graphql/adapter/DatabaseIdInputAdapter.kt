package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.ZenvelixFreeQuery

object DatabaseIdInputAdapter {
  /**
   * Writes the one ZenvelixFreeQuery variable. The key "databaseId" must equal the operation's
   * variable name.
   */
  fun writeVariables(
    writer: JsonWriter,
    value: ZenvelixFreeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("databaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
  }
}
