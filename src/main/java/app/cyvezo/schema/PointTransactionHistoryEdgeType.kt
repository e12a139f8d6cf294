/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type
 * PointTransactionHistoryEdge.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PointTransactionHistoryEdgeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PointTransactionHistoryEdge").build()
  }
}
