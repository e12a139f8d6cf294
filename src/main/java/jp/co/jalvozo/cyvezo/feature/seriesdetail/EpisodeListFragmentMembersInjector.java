/*
 * Assigns the given EpisodeListViewModelFactory to the fragment's viewModelFactory field, checking
 * neither argument.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public final class EpisodeListFragmentMembersInjector {
  public static void injectFactory(EpisodeListFragment instance,
      EpisodeListViewModel.EpisodeListViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
