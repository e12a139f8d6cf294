/*
 * Hilt_FinishReadingPageFragment casts its generated component to this to inject the fragment.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view;

public interface FinishReadingPageFragmentInjector {
  void inject(FinishReadingPageFragment finishReadingPageFragment);
}
