/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type CommentConnection.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class CommentConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CommentConnection").build()
  }
}
