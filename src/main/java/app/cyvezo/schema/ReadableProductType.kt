/*
 * Exposes a shared Apollo InterfaceType descriptor named ReadableProduct, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.InterfaceType
class ReadableProductType {
  companion object {
    public val type: InterfaceType = InterfaceType.Builder("ReadableProduct").build()
  }
}
