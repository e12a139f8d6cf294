/*
 * Holds the Apollo ObjectType for the schema type EnableUnlimitedChargePayload, built once when
 * the companion object is initialized and then shared.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class EnableUnlimitedChargePayloadType private constructor() {
  public companion object {
    public val enableUnlimitedChargePayloadType: ObjectType =
        ObjectType.Builder("EnableUnlimitedChargePayload").build()
  }
}
