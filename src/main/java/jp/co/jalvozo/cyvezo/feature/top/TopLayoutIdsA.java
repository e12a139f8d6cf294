/*
 * Holds a single integer layout identifier in a public static field that is not final.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopLayoutIdsA {
  public static int layoutId = 2131361874;
}
