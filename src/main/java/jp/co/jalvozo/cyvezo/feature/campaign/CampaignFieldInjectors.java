/*
 * Static setters that write dependencies straight into a GenreSeriesFragment's fields. Each one
 * assigns whatever value it is given, null included, without any check.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import app.analytics.event.ScreenTracker;

public final class CampaignFieldInjectors {
  public static void injectScreenTracker(GenreSeriesFragment instance, ScreenTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectViewModelFactory(GenreSeriesFragment instance, GenreSeriesViewModel.GenreSeriesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
