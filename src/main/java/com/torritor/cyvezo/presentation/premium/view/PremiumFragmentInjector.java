package com.torritor.cyvezo.presentation.premium.view;

/**
 * Injects the dependencies of {@link PremiumFragment}.
 */
public interface PremiumFragmentInjector {

  /**
   * The base casts the result of x1() to this type, so that object must implement it.
   */
  void inject(PremiumFragment premiumFragment);
}
