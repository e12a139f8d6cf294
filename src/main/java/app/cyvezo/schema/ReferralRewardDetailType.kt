/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type ReferralRewardDetail.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferralRewardDetailType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralRewardDetail").build()
  }
}
