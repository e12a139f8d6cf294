/*
 * Static setter that writes a ScreenTracker directly into MyListFragment's field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.analytics.event.ScreenTracker;

public final class MyListFieldSetters {
  public static void setScreenTracker(MyListFragment target, ScreenTracker screenTracker) {
    target.screenTracker = screenTracker;
  }
}
