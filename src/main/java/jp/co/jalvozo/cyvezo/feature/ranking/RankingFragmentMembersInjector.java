/*
 * Assigns the given ScreenTracker to the fragment's screenTracker field, checking neither
 * argument.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

import app.analytics.event.ScreenTracker;

public final class RankingFragmentMembersInjector {
  public static void injectFactory(RankingFragment instance,
      ScreenTracker factory) {
    instance.screenTracker = factory;
  }
}
