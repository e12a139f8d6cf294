/*
 * Writes a given ScreenTracker into a MagazineLabelListFragment's screenTracker field, replacing
 * any earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

import app.analytics.event.ScreenTracker;

public final class FreeLatestEpisodeHostFactoryInjector {
  public static void injectHostFactory(MagazineLabelListFragment fragment,
      ScreenTracker factory) {
    fragment.screenTracker = factory;
  }
}
