/*
 * Static setter that writes a ScreenTracker directly into PurchasedSeriesListFragment's field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.analytics.event.ScreenTracker;

public final class PurchasedSeriesListFieldSetters {
  public static void setScreenTracker(PurchasedSeriesListFragment target, ScreenTracker screenTracker) {
    target.screenTracker = screenTracker;
  }
}
