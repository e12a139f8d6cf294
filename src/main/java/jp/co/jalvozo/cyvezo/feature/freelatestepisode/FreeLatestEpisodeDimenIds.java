/*
 * Holds two integer resource ids in non-final static fields.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeDimenIds {
  public static int marginSmall = 2131492955;

  public static int marginLarge = 2131493203;
}
