/*
 * Feature check whose isEnabled() returns true on every call.
 */
package com.torritor.cyvezo.presentation.premium.view;

public final class AlwaysEnabledCheck {

  public static boolean isEnabled() {
    return true;
  }
}
