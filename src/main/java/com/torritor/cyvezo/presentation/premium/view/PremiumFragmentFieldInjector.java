package com.torritor.cyvezo.presentation.premium.view;

import app.upgrade.VersionIntentFactory;

/**
 * Injects fields into Fragment.
 *
 * <p>Members injector for {@link PremiumFragment}.
 */
public final class PremiumFragmentFieldInjector {

  public static void injectSecondaryDependency(
      PremiumFragment instance, VersionIntentFactory agreementNavigator) {
    // A plain field write with no null check; the field must not be private.
    instance.agreementNavigator = agreementNavigator;
  }
}
