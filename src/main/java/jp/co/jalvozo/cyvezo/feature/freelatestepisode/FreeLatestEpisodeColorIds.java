/*
 * Holds one integer resource id in a non-final static field.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeColorIds {
  public static int accentColor = 2131361802;
}
