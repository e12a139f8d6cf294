package jp.co.jalvozo.cyvezo.feature.purchase;

import app.upgrade.VersionIntentFactory;

/**
 * Static setters that store a VersionIntentFactory in the fragment's observer field and a
 * PurchasePresenter in its actions field; each call overwrites the earlier value.
 */
public final class PointListFragmentMembersInjector {
  public static void injectObserver(PointListFragment instance,
      VersionIntentFactory versionIntentFactory) {
    instance.observer = versionIntentFactory;
  }

  public static void injectActions(PointListFragment instance, PurchasePresenter presenter) {
    instance.actions = presenter;
  }
}
