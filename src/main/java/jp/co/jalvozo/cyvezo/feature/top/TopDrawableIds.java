/*
 * Holds a single integer drawable identifier in a public static field that is not final.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopDrawableIds {
  public static int drawableId = 2131623950;
}
