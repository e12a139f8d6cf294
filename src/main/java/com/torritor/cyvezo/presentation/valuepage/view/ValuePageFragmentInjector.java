/*
 * Hilt_ValuePageFragment casts its generated component to this for field injection.
 */
package com.torritor.cyvezo.presentation.valuepage.view;

public interface ValuePageFragmentInjector {
  void inject(ValuePageFragment valuePageFragment);
}
