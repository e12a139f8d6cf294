package jp.co.jalvozo.cyvezo.feature.mypage;

/**
 * Contract the generated component implements to inject RecommendedFragment's members.
 */
public interface SeriesListFragmentInjector {
  void injectSeriesList(RecommendedFragment seriesListFragment);
}
