/*
 * Static setters that assign a tracker, a navigator and a ViewModel factory directly into
 * RecommendedFragment's fields.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.analytics.event.ScreenTracker;

import app.series.featured.FeaturedSeriesBase;

public final class SeriesListFieldSetters {
  public static void setScreenTracker(RecommendedFragment target, ScreenTracker screenTracker) {
    target.screenTracker = screenTracker;
  }

  /**
   * The navigator field is typed by FeaturedSeriesBase, taken from the series package.
   */
  public static void setNavigator(RecommendedFragment target, FeaturedSeriesBase navigator) {
    target.navigator = navigator;
  }

  /**
   * The factory is the RecommendedViewModelFactory nested in RecommendedViewModel.
   */
  public static void setRecommendViewModelFactory(RecommendedFragment target, RecommendedViewModel.RecommendedViewModelFactory recommendViewModelFactory) {
    target.recommendViewModelFactory = recommendViewModelFactory;
  }
}
