/*
 * isEnabled takes no input and reads no state, so it returns true on every call.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopFeatureFlagsA {
  public static boolean isEnabled() {
    return true;
  }
}
