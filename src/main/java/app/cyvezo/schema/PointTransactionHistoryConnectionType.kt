/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type
 * PointTransactionHistoryConnection.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class PointTransactionHistoryConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PointTransactionHistoryConnection").build()
  }
}
