/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type LoginBonusPeriod.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class LoginBonusPeriodType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LoginBonusPeriod").build()
  }
}
