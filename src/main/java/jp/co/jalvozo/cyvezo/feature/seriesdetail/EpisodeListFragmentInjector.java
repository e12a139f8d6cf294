/*
 * HiltEpisodeListFragment casts its generated component to this and calls inject.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public interface EpisodeListFragmentInjector {
  void inject(EpisodeListFragment fragment);
}
