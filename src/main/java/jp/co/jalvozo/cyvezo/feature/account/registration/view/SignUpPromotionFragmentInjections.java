/*
 * Assigns the given ScreenTracker straight to the fragment's screenTracker field, with no null or
 * repeat checks.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

import app.analytics.event.ScreenTracker;

public final class SignUpPromotionFragmentInjections {
  public static void injectDependency(SignUpPromotionFragment fragment, ScreenTracker screenTracker) {
    fragment.screenTracker = screenTracker;
  }
}
