/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type PointTransactionHistory.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PointTransactionHistoryType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PointTransactionHistory").build()
  }
}
