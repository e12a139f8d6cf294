/*
 * Writes the "seriesId" variable of SignUpPromotionQuery as a plain JSON string through
 * StringAdapter; no custom scalar adapter is consulted, unlike the Id-typed variable writer.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.SignUpPromotionQuery

object SeriesIdInputAdapter2 {
  fun writeVariables(
    writer: JsonWriter,
    value: SignUpPromotionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
  }
}
