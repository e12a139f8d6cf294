package jp.co.jalvozo.cyvezo.feature.purchase;

import app.analytics.event.EventListener;

/**
 * Static setters that store an EventListener as the fragment's eventTracker and a
 * PurchaseDialogViewModel.Factory as its viewModelFactory, replacing earlier values.
 */
public final class PurchaseFragmentMembersInjector {
  public static void injectRecorder(PurchaseFragment instance, EventListener recorder) {
    instance.eventTracker = recorder;
  }

  public static void injectFactory(PurchaseFragment instance, PurchaseDialogViewModel.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
