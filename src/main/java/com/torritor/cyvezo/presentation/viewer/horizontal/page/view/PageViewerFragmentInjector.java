/*
 * Hilt_PageViewerFragment casts its generated component to this to inject AdPageFragment.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

public interface PageViewerFragmentInjector {
  void inject(AdPageFragment pageViewerFragment);
}
