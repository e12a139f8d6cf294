package app.cyvezo.schema

import r1.m0_2

/**
 * Holds the PointTransactionHistoryEdge descriptor, created once when the class loads.
 */
public class PointTransactionHistoryEdgeType {
  public companion object {
    public val type: m0_2 = m0_2.a_2("PointTransactionHistoryEdge").a()
  }
}
