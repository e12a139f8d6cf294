package com.torritor.cyvezo.presentation.seriesdetail.view;

/**
 * Injects the dependencies of {@link TorleViaFragment}.
 */
public interface TorleViaFragmentInjector {

  /**
   * The base casts the result of x1() to this type, so that object must implement it.
   */
  void inject(TorleViaFragment torleViaFragment);
}
