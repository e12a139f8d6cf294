/*
 * Writes dependencies straight into the fields of a VerticalSeriesListFragment:
 * setViewModelFactory stores a ScreenTracker in screenTracker, and setPresenterFactory stores a
 * VerticalSeriesListViewModelFactory in viewModelFactory.
 */
package jp.co.jalvozo.cyvezo.feature.top;

import app.analytics.event.ScreenTracker;

public final class VerticalSeriesListInjections {
  public static void setViewModelFactory(VerticalSeriesListFragment fragment,
      ScreenTracker viewModelFactory) {
    fragment.screenTracker = viewModelFactory;
  }

  public static void setPresenterFactory(VerticalSeriesListFragment fragment,
      SeriesListViewModel.VerticalSeriesListViewModelFactory presenterFactory) {
    fragment.viewModelFactory = presenterFactory;
  }
}
