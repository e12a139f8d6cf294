/*
 * Holds a fully qualified class name in a non-final static string.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public final class FreeLatestEpisodeClassNames {
  public static String episodeFragmentClassName = "jp.co.jalvozo.cyvezo.feature.freelatestepisode.e3";
}
