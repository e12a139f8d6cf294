/*
 * Holds one layout resource id in a non-final static field.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeLayoutIds {
  public static int layoutRoot = 2131099808;
}
