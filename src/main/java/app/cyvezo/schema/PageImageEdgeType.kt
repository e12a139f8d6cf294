/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type PageImageEdge.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PageImageEdgeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageImageEdge").build()
  }
}
