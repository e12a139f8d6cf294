/*
 * Writes a given ScreenTracker into a DayOfWeekFragment's screenTracker field, replacing any
 * earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

import app.analytics.event.ScreenTracker;

public final class DayOfWeekFragmentFieldInjector {
  public static void injectFactory(DayOfWeekFragment fragment, ScreenTracker factory) {
    fragment.screenTracker = factory;
  }
}
