/*
 * Feature switch: isEnabled returns true on every call, with no inputs.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class AlwaysEnabledFlagB {
  public static boolean isEnabled() {
    return true;
  }
}
