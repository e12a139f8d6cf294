/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type
 * ReferralCompleteRewardProgress.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferralCompleteRewardProgressType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralCompleteRewardProgress").build()
  }
}
