/*
 * Hilt_PageImageFragment casts its generated component to this, injecting a
 * BackMatterRecommendPageFragment.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

public interface PageImageFragmentInjector {
  void inject(BackMatterRecommendPageFragment pageImageFragment);
}
