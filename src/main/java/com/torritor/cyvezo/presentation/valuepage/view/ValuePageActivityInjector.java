/*
 * Hilt_ValuePageActivity casts its generated component to this to inject ValuePageActivity.
 */
package com.torritor.cyvezo.presentation.valuepage.view;

public interface ValuePageActivityInjector {
  void inject(ValuePageActivity valuePageActivity);
}
