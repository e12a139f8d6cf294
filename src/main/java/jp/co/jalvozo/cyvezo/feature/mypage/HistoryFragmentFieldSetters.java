/*
 * Static helper that stores a ScreenTracker into a HistoryFragment by direct field assignment.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.analytics.event.ScreenTracker;

public final class HistoryFragmentFieldSetters {
  public static void setScreenTracker(HistoryFragment target, ScreenTracker screenTracker) {
    target.screenTracker = screenTracker;
  }
}
