/*
 * HiltSeriesDetailFragment casts its generated component to this and calls inject.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public interface SeriesDetailFragmentInjector {
  void inject(SeriesDetailFragment fragment);
}
