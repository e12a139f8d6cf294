/*
 * Exposes a shared Apollo ObjectType descriptor named SeriesBanner, built once with the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class SeriesBannerType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SeriesBanner").build()
  }
}
