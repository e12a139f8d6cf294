/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type CommentEdge.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class CommentEdgeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CommentEdge").build()
  }
}
