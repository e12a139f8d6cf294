/*
 * Declares inject, taking a ForceUpdateActivity; Hilt_ForceUpdateActivity calls it once.
 */
package com.torritor.cyvezo.presentation.appmode.view;

public interface ForceUpdateActivityInjector {
  void inject(ForceUpdateActivity activity);
}
