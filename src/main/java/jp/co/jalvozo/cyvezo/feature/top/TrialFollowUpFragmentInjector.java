/*
 * Two static setters each fill one field of a TrialFollowUpDialogFragment, with no null checks and
 * no required order between them.
 */
package jp.co.jalvozo.cyvezo.feature.top;

import app.analytics.event.EventListener;
import app.analytics.event.ScreenTracker;

public final class TrialFollowUpFragmentInjector
{
  public static void injectPresenter(TrialFollowUpDialogFragment injectReceiver, EventListener eventListener)
  {
    // The EventListener is stored in the field eventTracker.
    injectReceiver.eventTracker = eventListener;
  }
  
  public static void injectRouter(TrialFollowUpDialogFragment injectReceiver, ScreenTracker screenTracker)
  {
    injectReceiver.screenTracker = screenTracker;
  }
}
