/*
 * One static setter stores an EventListener in the fragment's eventTracker field, without checking
 * for null.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import app.analytics.event.EventListener;

public final class BackLinkPageFragmentInjector
{
  public static void injectPresenter(BackLinkPageFragment injectReceiver, EventListener eventListener)
  {
    injectReceiver.eventTracker = eventListener;
  }
}
