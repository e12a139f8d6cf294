/*
 * isEnabled always returns true; no input or state affects it.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public final class RankingFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
