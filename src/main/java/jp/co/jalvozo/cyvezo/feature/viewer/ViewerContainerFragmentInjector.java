/*
 * Two static setters for a ViewerContainerFragment: injectListener stores the InAppReviewHandler,
 * and injectSettings stores a FeaturedSeriesBase, each in one field.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import review.InAppReviewHandler;
import app.series.featured.FeaturedSeriesBase;

public final class ViewerContainerFragmentInjector
{
  public static void injectListener(ViewerContainerFragment injectReceiver, InAppReviewHandler inAppReviewHandler)
  {
    injectReceiver.inAppReviewHandler = inAppReviewHandler;
  }
  
  /**
   * The target field is sharedTracker.
   */
  public static void injectSettings(ViewerContainerFragment injectReceiver, FeaturedSeriesBase featuredSeriesBase)
  {
    injectReceiver.sharedTracker = featuredSeriesBase;
  }
}
