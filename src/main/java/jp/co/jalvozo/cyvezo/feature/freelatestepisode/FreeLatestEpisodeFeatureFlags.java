/*
 * isEnabled always returns true, so callers never take a disabled path.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
