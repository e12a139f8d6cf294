/*
 * Exposes a shared Apollo ObjectType descriptor named UpdateOfTheDay, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class UpdateOfTheDayType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UpdateOfTheDay").build()
  }
}
