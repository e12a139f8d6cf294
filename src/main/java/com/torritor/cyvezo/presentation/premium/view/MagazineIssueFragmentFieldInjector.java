/*
 * Static setters that each assign one dependency, an EventListener or a ScreenTracker, directly to
 * the matching field of the given MagazineIssueFragment instance.
 */
package com.torritor.cyvezo.presentation.premium.view;

import app.analytics.event.EventListener;
import app.analytics.event.ScreenTracker;

/**
 * Injects fields into Fragment.
 *
 * <p>Members injector for {@link MagazineIssueFragment}.
 */
public final class MagazineIssueFragmentFieldInjector {

  public static void injectPrimaryDependency(
      MagazineIssueFragment instance, EventListener eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSecondaryDependency(
      MagazineIssueFragment instance, ScreenTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
