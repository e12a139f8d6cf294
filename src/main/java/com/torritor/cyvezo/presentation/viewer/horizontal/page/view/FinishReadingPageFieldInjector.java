package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

import app.series.featured.FeaturedSeriesBase;

/**
 * Static helper for injecting the corresponding {@link FinishReadingPageFragment}.
 */
public final class FinishReadingPageFieldInjector {
  /**
   * The readingState argument is stored in the viewModelFactory field, which cannot be private.
   */
  public static void setReadingState(FinishReadingPageFragment instance,
      FeaturedSeriesBase readingState) {
    instance.viewModelFactory = readingState;
  }
}
