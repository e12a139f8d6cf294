/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type LoginBonus.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class LoginBonusObjectType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LoginBonus").build()
  }
}
