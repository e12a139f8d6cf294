/*
 * Hilt_TopActivity casts its generated component to this to inject TopActivity.
 */
package com.torritor.cyvezo.presentation.top.view;

public interface TopActivityInjector {
  void inject(TopActivity topActivity);
}
