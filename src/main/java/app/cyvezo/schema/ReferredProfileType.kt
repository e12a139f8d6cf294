/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type ReferredProfile.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferredProfileType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferredProfile").build()
  }
}
