/*
 * Reports the registration feature as enabled; the method always returns true.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

public final class RegistrationFeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
