/*
 * Feature switch whose isEnabled check unconditionally returns true, ignoring any state.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class AlwaysEnabledFlagA {
  public static boolean isEnabled() {
    return true;
  }
}
