/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type PageInfo.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PageInfoType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
