/*
 * Exposes a shared Apollo ObjectType descriptor named SerialsDaily, built once with the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class SerialsDailyType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SerialsDaily").build()
  }
}
