/*
 * Static setters for a HorizontalViewerFragment: injectPresenter stores the EventListener in
 * eventTracker, and injectRouter stores the ScreenTracker in screenTracker, in either order.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import app.analytics.event.EventListener;
import app.analytics.event.ScreenTracker;

public final class HorizontalViewerFragmentInjector
{
  public static void injectPresenter(HorizontalViewerFragment injectReceiver, EventListener eventListener)
  {
    injectReceiver.eventTracker = eventListener;
  }
  
  public static void injectRouter(HorizontalViewerFragment injectReceiver, ScreenTracker screenTracker)
  {
    injectReceiver.screenTracker = screenTracker;
  }
}
