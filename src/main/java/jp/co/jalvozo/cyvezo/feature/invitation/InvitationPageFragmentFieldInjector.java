/*
 * Writes a given ScreenTracker into an InvitationPageFragment's screenTracker field, replacing any
 * earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

import app.analytics.event.ScreenTracker;

public final class InvitationPageFragmentFieldInjector {
  public static void injectFactory(InvitationPageFragment fragment, ScreenTracker factory) {
    fragment.screenTracker = factory;
  }
}
