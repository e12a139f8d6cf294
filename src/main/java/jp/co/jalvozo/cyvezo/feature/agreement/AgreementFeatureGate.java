/*
 * Reports the agreement feature as enabled; the method returns true in every case.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

public final class AgreementFeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
