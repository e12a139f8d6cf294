/*
 * Holds the Apollo ObjectType for the schema type EarnSpecialOfferPayload, built once when the
 * companion object is initialized.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class EarnSpecialOfferPayloadType private constructor() {
  public companion object {
    public val earnSpecialOfferPayloadType: ObjectType =
        ObjectType.Builder("EarnSpecialOfferPayload").build()
  }
}
