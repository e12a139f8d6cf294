package com.torritor.cyvezo.presentation.premium.view;

/**
 * Injects the dependencies of {@link MagazineIssueFragment}.
 */
public interface MagazineIssueFragmentInjector {

  /**
   * The base casts the result of x1() to this type, so that object must implement it.
   */
  void inject(MagazineIssueFragment magazineIssueFragment);
}
