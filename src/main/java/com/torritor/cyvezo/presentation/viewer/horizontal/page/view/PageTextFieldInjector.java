package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

import app.analytics.event.EventListener;

/**
 * Static helper for injecting the corresponding {@link AdPageFragment2}.
 */
public final class PageTextFieldInjector {
  /**
   * The pageState argument is stored in the tracker field.
   */
  public static void setPageState(AdPageFragment2 instance, EventListener pageState) {
    instance.tracker = pageState;
  }
}
