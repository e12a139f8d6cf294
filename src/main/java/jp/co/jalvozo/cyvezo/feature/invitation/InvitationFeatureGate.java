/*
 * isEnabled always returns true, matching InvitationFeatureFlags.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationFeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
