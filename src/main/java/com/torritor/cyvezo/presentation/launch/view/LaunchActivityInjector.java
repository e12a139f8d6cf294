/*
 * Implemented by the component that Hilt_LaunchActivity casts to, to fill a LaunchActivity's
 * injected members.
 */
package com.torritor.cyvezo.presentation.launch.view;

public interface LaunchActivityInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
