/*
 * isEnabled takes no input and reads no state, so it returns true on every call.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information;

public final class InformationFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
