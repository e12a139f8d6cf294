/*
 * Three static setters each write one field of a VerticalViewerFragment with no checks, so their
 * call order does not matter.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import app.analytics.event.EventListener;
import app.analytics.event.ScreenTracker;
import app.series.featured.FeaturedSeriesBase;

public final class VerticalViewerFragmentInjector
{
  public static void injectPresenter(VerticalViewerFragment injectReceiver, EventListener eventListener)
  {
    injectReceiver.eventTracker = eventListener;
  }
  
  /**
   * The FeaturedSeriesBase is stored in the field viewModelFactory.
   */
  public static void injectSettings(VerticalViewerFragment injectReceiver, FeaturedSeriesBase featuredSeriesBase)
  {
    injectReceiver.viewModelFactory = featuredSeriesBase;
  }
  
  public static void injectRouter(VerticalViewerFragment injectReceiver, ScreenTracker screenTracker)
  {
    injectReceiver.screenTracker = screenTracker;
  }
}
