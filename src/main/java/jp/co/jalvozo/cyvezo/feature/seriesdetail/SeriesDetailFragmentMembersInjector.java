/*
 * Assigns the given SeriesDetailViewModelFactory to the fragment's viewModelFactory field,
 * checking neither argument.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public final class SeriesDetailFragmentMembersInjector {
  public static void injectFactory(SeriesDetailFragment instance,
      SeriesDetailViewModel.SeriesDetailViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
