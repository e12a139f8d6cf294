/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type ReferralRewardProgress.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferralRewardProgressType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralRewardProgress").build()
  }
}
