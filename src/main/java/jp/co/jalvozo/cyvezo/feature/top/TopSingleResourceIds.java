/*
 * Holds one fixed integer literal in a public, reassignable static field.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopSingleResourceIds
{
  public static int resourceId1 = 2131231104;
}
