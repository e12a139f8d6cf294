/*
 * Holds the same class name string as FreeLatestEpisodeClassNames, in a non-final field.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeFragmentNames {
  public static String episodeFragmentName = "jp.co.jalvozo.cyvezo.feature.freelatestepisode.e3";
}
