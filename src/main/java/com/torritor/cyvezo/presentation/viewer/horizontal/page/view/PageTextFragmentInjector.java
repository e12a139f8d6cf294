/*
 * Hilt_PageTextFragment casts its generated component to this to inject AdPageFragment2.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

public interface PageTextFragmentInjector {
  void inject(AdPageFragment2 pageTextFragment);
}
