/*
 * Declares the one call FreeLatestEpisodeFragmentBase.inject makes on the generated component.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public interface FreeLatestEpisodeFragmentInjector {
  void injectFragment(FreeLatestEpisodeFragment fragment);
}
