/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type ReferralProfile.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferralProfileType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralProfile").build()
  }
}
