/*
 * Declares the one call FreeLatestEpisodeHostFragmentBase.inject makes, taking the host fragment.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public interface FreeLatestEpisodeInjector {
  void injectHost(MagazineLabelListFragment fragment);
}
