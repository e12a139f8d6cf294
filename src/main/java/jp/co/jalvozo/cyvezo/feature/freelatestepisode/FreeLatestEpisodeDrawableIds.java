/*
 * Holds two integer resource ids in non-final static fields.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeDrawableIds {
  public static int iconPrimary = 2131165370;

  public static int iconSecondary = 2131166357;
}
